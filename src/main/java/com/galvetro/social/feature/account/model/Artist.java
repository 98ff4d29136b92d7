/*
 * Artist model holding an id, name, avatar URL and a list of connected social network entries,
 * plus a lazily built map from network type to entry for lookups. The list is the source of truth:
 * lookups fill the map from it when the map is empty, and edits either update both or clear the
 * map so the next lookup rebuilds it.
 */
package com.galvetro.social.feature.account.model;

import com.galvetro.social.data.model.SocialNetworkType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Artist {
    private String artistUuid;
    private String name;
    private String avatarUrl;
    private List<SocialNetworkInfo> providers;
    /**
     * Empty means not yet built; fillProvidersMapIfNeeded fills it on demand.
     */
    private Map<SocialNetworkType, SocialNetworkInfo> providersMap;

    public Artist() {
        providersMap = new HashMap<>(6);
    }

    public String getArtistUuid() {
        return artistUuid;
    }
    
    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return avatarUrl;
    }

    public List<SocialNetworkInfo> getProviders() {
        return providers;
    }

    public boolean hasProviderConnected(SocialNetworkType type) {
        fillProvidersMapIfNeeded();
        return providersMap.containsKey(type);
    }

    public Set<SocialNetworkType> getConnectedSocialNetworks() {
        fillProvidersMapIfNeeded();
        // Returns the map's live key view, so later changes to the map show through it.
        return providersMap.keySet();
    }

    public boolean hasAnyProvider() {
        return !getConnectedSocialNetworks().isEmpty();
    }

    public void removeSocialNetwork(SocialNetworkType network) {
        // the last provider of the given network is removed
        SocialNetworkInfo existingInfo = null;
        for (SocialNetworkInfo info : providers) {
            if (info.getType() == network) {
                existingInfo = info;
            }
        }
        if (existingInfo != null) {
            providers.remove(existingInfo);
        }
        // Removing from the map directly keeps it in step with the list without a rebuild.
        providersMap.remove(network);
    }

    public void addSocialNetwork(SocialNetworkType network) {
        fillProvidersMapIfNeeded();
        if (!providersMap.containsKey(network)) {
            SocialNetworkInfo newInfo = new SocialNetworkInfo();
            newInfo.name = network.getName();
            providers.add(newInfo);
            // Clearing the map makes the next lookup rebuild it from the list, which now includes
            // the new entry.
            providersMap.clear();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        Artist artist = (Artist) other;

        // Equality and hashing use only the id, so two copies of one artist with different data
        // compare equal.
        return artistUuid.equals(artist.artistUuid);
    }

    @Override
    public int hashCode() {
        return artistUuid.hashCode();
    }

    private void fillProvidersMapIfNeeded() {
        if (providersMap.isEmpty()) {
            for (SocialNetworkInfo info : providers) {
                // Entries sharing a type overwrite each other, so the map keeps the last one in
                // list order.
                providersMap.put(info.getType(), info);
            }
        }
    }

    private class SocialNetworkInfo
    {
        private String identifier;
        String name;

        public String getName()
        {
            return name;
        }

        public String getIdentifier() {
            return identifier;
        }

        public SocialNetworkType getType() {
            return SocialNetworkType.fromName(name);
        }
    }
}
