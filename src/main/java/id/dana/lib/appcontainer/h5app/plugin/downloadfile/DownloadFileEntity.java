/*
 * Holds the business name and file URL parsed from a bridge call's parameters; the name getter
 * passes the stored value through orEmpty before returning it.
 */
package id.dana.lib.appcontainer.h5app.plugin.downloadfile;

import static extensions.ActivityNavigationKt.orEmpty;

public class DownloadFileEntity {

    private String businessName;
    private String url;

    public String getBusinessName() {
        return orEmpty(businessName);
    }

    public String getUrl() {
        return url;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
