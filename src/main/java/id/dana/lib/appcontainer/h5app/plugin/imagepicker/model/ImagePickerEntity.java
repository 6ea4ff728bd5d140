/*
 * Holds the settings for one image pick as four plain properties: a dialog title, a height, a
 * width and a quality level. Values are stored exactly as given with no range checks, and the
 * no-argument constructor leaves the numbers at zero and the title null until the setters run.
 */
package id.dana.lib.appcontainer.h5app.plugin.imagepicker.model;

public class ImagePickerEntity {

    private String dialogTitle;
    private int height;
    private int qualityLevel;
    private int width;

    public ImagePickerEntity() {
    }

    public ImagePickerEntity(String dialogTitle, int height, int qualityLevel, int width) {
        this.dialogTitle = dialogTitle;
        this.height = height;
        this.qualityLevel = qualityLevel;
        this.width = width;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public int getHeight() {
        return height;
    }

    public int getQualityLevel() {
        return qualityLevel;
    }

    public int getWidth() {
        return width;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setQualityLevel(int qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
