/*
 * Factory for the authentication data source; every request gets back the one network-backed
 * instance passed to the constructor.
 */
package id.dana.lib.foundation.authentication.repository.source;

import id.dana.lib.foundation.authentication.repository.source.network.NetworkAuthenticationEntityData;
import id.dana.lib.foundation.base.AbstractEntityDataFactory;

public class AuthenticationEntityDataFactory extends AbstractEntityDataFactory<AuthenticationEntityData> {
    private final NetworkAuthenticationEntityData networkEntityData;

    public AuthenticationEntityDataFactory(NetworkAuthenticationEntityData networkEntityData) {
        this.networkEntityData = networkEntityData;
    }

    @Override
    public AuthenticationEntityData createData(String type) {
        // The type argument is ignored, so any value, null included, returns the network source.
        return networkEntityData;
    }
}
