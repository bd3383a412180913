/*
 * Holds the parsed signature patterns keyed by signature id; SignatureConfigDOM fills the map and
 * SignatureManager reads it on every lookup.
 */
package it.quaderen.aps.system.services.antivirusUpdate;

import it.quaderen.aps.system.services.antivirusUpdate.helper.SignaturePattern;

import java.util.Map;

public class SignatureConfig {
    private Map<String, SignaturePattern> _config;

    public void setConfig(Map<String, SignaturePattern> config) {
        this._config = config;
    }

    public Map<String, SignaturePattern> getConfig() {
        return _config;
    }
}
