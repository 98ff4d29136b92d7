/*
 * Holds the entries the server reports as disconnected. ConnectionsRepository reads this list to
 * decide whether a disconnect succeeded.
 */
package com.galvetro.social.feature.settings.model;

import java.util.List;

public class DisconnectResponse {

    private List<String> disconnected;

    public DisconnectResponse(List<String> disconnected) {
        this.disconnected = disconnected;
    }

    public List<String> getDisconnected() {
        return disconnected;
    }
}
