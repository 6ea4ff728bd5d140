package com.cymero.mobile.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.TextFieldBinding
import com.google.android.material.textfield.TextInputLayout

/**
 * Labelled text input with an error line below it, bound two ways to a view model's LiveData.
 */
class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = TextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        binding.textViewError.visibility = View.GONE
        // The layout's android:hint is the field's label.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).apply {
            binding.textViewLabel.text = getText(0)
            recycle()
        }
    }

    /**
     * Typed text goes to the LiveData, and values set on it are shown unless already there.
     */
    fun observeText(owner: LifecycleOwner, text: MutableLiveData<String>) {
        text.observe(owner) { value ->
            if (binding.editText.text?.toString() != value) binding.editText.setText(value)
        }
        binding.editText.doAfterTextChanged { editable ->
            val value = editable?.toString().orEmpty()
            if (text.value != value) text.value = value
        }
    }

    /**
     * A null or 0 string resource clears the error.
     */
    fun observeError(owner: LifecycleOwner, error: LiveData<out Int?>) {
        error.observe(owner) { resId ->
            setError(if (resId == null || resId == 0) null else context.getString(resId))
        }
    }

    fun setError(message: String?) {
        binding.textViewError.text = message
        binding.textViewError.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setText(@StringRes resId: Int) {
        binding.editText.setText(resId)
    }

    fun setLabelSpan(label: CharSequence) {
        binding.textViewLabel.text = label
    }

    /**
     * The end icon runs the listener; the field itself then only opens the picker and takes no
     * typing.
     */
    fun setOnIconClickListener(listener: () -> Unit) {
        binding.textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding.textInputLayout.setEndIconOnClickListener { listener() }
        binding.editText.isFocusable = false
        binding.editText.setOnClickListener { listener() }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.editText.isEnabled = enabled
        binding.textInputLayout.isEnabled = enabled
    }
}
