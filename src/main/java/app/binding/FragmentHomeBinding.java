/*
 * Binds the home fragment's layout, whose root SwipeRefreshLayout holds a footer spacer and six
 * included sections, each wrapped in its own nested binding. bind first finds each included
 * section view by id, then hands that view to the matching section's bind. As a result, the nested
 * holders are built from subtrees of the same root. The outer holder is created only once the
 * spacer lookup and all six nested binds have succeeded. Any check of a section's own children is
 * left to that section's bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Viewbinding for fragment_home
 * */

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  /**
   * Plain View, so it is stored without a cast.
   */
  @NonNull
  public final View emptySpaceFooter;

  /**
   * The fields for included sections hold nested bindings, not views. Reach a section's root view
   * through the nested binding's getRoot.
   */
  @NonNull
  public final SignMeUpBinding sectionFooterGuest;

  @NonNull
  public final OrderAgainSectionBinding sectionOrderAgain;

  @NonNull
  public final OrderTypeSectionBinding sectionOrderType;

  @NonNull
  public final PromotionBannerBinding sectionPromotionBanner;

  @NonNull
  public final PromosAndRewardsBinding sectionPromotionsAndRewards;

  @NonNull
  public final OrderSectionsBinding sectionToolbar;

  /**
   * swipeRefresh and getRoot return the same SwipeRefreshLayout, because bind takes it from
   * rootView rather than from a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout root, @NonNull View emptySpaceFooter,
      @NonNull SignMeUpBinding sectionFooterGuest,
      @NonNull OrderAgainSectionBinding sectionOrderAgain,
      @NonNull OrderTypeSectionBinding sectionOrderType,
      @NonNull PromotionBannerBinding sectionPromotionBanner,
      @NonNull PromosAndRewardsBinding sectionPromotionsAndRewards,
      @NonNull OrderSectionsBinding sectionToolbar, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.emptySpaceFooter = emptySpaceFooter;
    this.sectionFooterGuest = sectionFooterGuest;
    this.sectionOrderAgain = sectionOrderAgain;
    this.sectionOrderType = sectionOrderType;
    this.sectionPromotionBanner = sectionPromotionBanner;
    this.sectionPromotionsAndRewards = sectionPromotionsAndRewards;
    this.sectionToolbar = sectionToolbar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run from the spacer through the toolbar section, and the first absent id is the one
      // reported below.
      id = R.id.empty_space_footer;
      View emptySpaceFooter = ViewBindings.findChildViewById(rootView, id);
      if (emptySpaceFooter == null) {
        break missingId;
      }

      id = R.id.layout_section_footer_guest;
      // The include is located first, so a missing include is reported with its own id. Only a
      // view that was found is passed to SignMeUpBinding.bind.
      View sectionFooterGuest = ViewBindings.findChildViewById(rootView, id);
      if (sectionFooterGuest == null) {
        break missingId;
      }
      // Runs before the next id is set, so if this nested bind throws, the later sections are
      // never looked up.
      SignMeUpBinding binding_sectionFooterGuest = SignMeUpBinding.bind(sectionFooterGuest);

      id = R.id.layout_section_order_again;
      View sectionOrderAgain = ViewBindings.findChildViewById(rootView, id);
      if (sectionOrderAgain == null) {
        break missingId;
      }
      OrderAgainSectionBinding binding_sectionOrderAgain = OrderAgainSectionBinding.bind(sectionOrderAgain);

      id = R.id.layout_section_order_type;
      View sectionOrderType = ViewBindings.findChildViewById(rootView, id);
      if (sectionOrderType == null) {
        break missingId;
      }
      OrderTypeSectionBinding binding_sectionOrderType = OrderTypeSectionBinding.bind(sectionOrderType);

      id = R.id.layout_section_promotion_banner;
      View sectionPromotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (sectionPromotionBanner == null) {
        break missingId;
      }
      PromotionBannerBinding binding_sectionPromotionBanner = PromotionBannerBinding.bind(sectionPromotionBanner);

      id = R.id.layout_section_promotions_and_rewards;
      View sectionPromotionsAndRewards = ViewBindings.findChildViewById(rootView, id);
      if (sectionPromotionsAndRewards == null) {
        break missingId;
      }
      PromosAndRewardsBinding binding_sectionPromotionsAndRewards = PromosAndRewardsBinding.bind(sectionPromotionsAndRewards);

      id = R.id.layout_section_toolbar;
      View sectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sectionToolbar == null) {
        break missingId;
      }
      OrderSectionsBinding binding_sectionToolbar = OrderSectionsBinding.bind(sectionToolbar);

      // ViewBindings.findChildViewById searches only below rootView, so the root cannot be found
      // that way and is cast directly. A root of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, emptySpaceFooter,
          binding_sectionFooterGuest, binding_sectionOrderAgain, binding_sectionOrderType,
          binding_sectionPromotionBanner, binding_sectionPromotionsAndRewards,
          binding_sectionToolbar, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
