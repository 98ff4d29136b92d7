/*
 * Holds the API settings and the default artist repository in public final fields set once by the
 * constructor; it adds no behaviour of its own.
 */
package com.galvetro.social.feature.social.model;

import com.galvetro.social.data.api.ApiSettings;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;

public class ShareRepository {

    public final ApiSettings apiSettings;
    public final DefaultArtistRepository artistRepository;

    public ShareRepository(ApiSettings apiSettings, DefaultArtistRepository artistRepository) {
        this.apiSettings = apiSettings;
        this.artistRepository = artistRepository;
    }
}
