/*
 * Immutable SDK description built with the nested Builder. The builder collects package id,
 * version, build type and language, and build copies them into a new SdkConfig. The constructor
 * also derives a short name from the last dot-separated part of the package id. Fields the builder
 * never set stay null, and a null package id gives a null name.
 */
package id.dana.lib.crashreport.model;

public class SdkConfig {

    private final String packageId;
    private final String version;
    private final String buildType;
    private final String language;
    private final String name;

    protected SdkConfig(Builder mBuilder){
        this.packageId = mBuilder.packageId;
        this.version = mBuilder.version;
        this.buildType = mBuilder.buildType;
        this.language = mBuilder.language;
        // For example, packageId "id.dana.lib.foundation" gives the name "foundation".
        this.name = lastSegment(mBuilder.packageId);
    }

    private String lastSegment(final String value ){
        if(value != null){
            // split takes a regular expression, so the dot is escaped; a package id without dots
            // yields itself as the name.
            final String[] segments = value.split("\\.");
            return segments[segments.length-1];
        }
        return null;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getVersion() {
        return version;
    }

    public String getBuildType() {
        return buildType;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public static class Builder {
        private String packageId;
        private String version;
        private String buildType;
        private String language;


        public Builder withPackageId(final String packageId){
            this.packageId = packageId;
            return this;
        }

        public Builder withVersion(final String version){
            this.version = version;
            return this;
        }

        public Builder withBuildType(final String buildType){
            this.buildType = buildType;
            return this;
        }

        public Builder withLanguage(final String language){
            this.language = language;
            return this;
        }

        /**
         * Each call copies the builder's current values into a new SdkConfig, so the builder can
         * be changed and reused without affecting configs already built.
         */
        public SdkConfig build(){
            return new SdkConfig(this);
        }
    }
}
