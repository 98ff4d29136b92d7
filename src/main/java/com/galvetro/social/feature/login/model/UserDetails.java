/*
 * Holds the account fields of a user and exposes plan and access level as enums, parsed from their
 * strings on first request and cached.
 */
package com.galvetro.social.feature.login.model;

/**
 * Details about a logged-in user.
 * Present an easier interface to work with the API response when user logs in
 *
 */
public class UserDetails {
    private String email;
    private String userUuid;
    private float balance;
    private String plan;
    /**
     * Kept as a string. LoginInteractor converts it with DateHelper, and null means the pro plan
     * has no expiry.
     */
    private String planExpiresAt;
    private String accessLevel;
    private String countryWebsite;
    private Plan planEnum;
    private AccessLevel accessLevelEnum;

    public UserDetails() {
        planEnum = null;
        accessLevelEnum = null;
    }

    public String getEmail() {
        return email;
    }

    public float getBalance() {
        return balance;
    }

    /**
     * fromString never returns null, so the string is parsed at most once per instance.
     */
    public Plan getPlanEnum() {
        if (planEnum == null) {
            planEnum = Plan.fromString(plan);
        }

        return planEnum;
    }

    public AccessLevel getAccessLevelEnum() {
        if (accessLevelEnum == null) {
            accessLevelEnum = AccessLevel.fromString(accessLevel);
        }

        return accessLevelEnum;
    }

    public enum Plan {
        NONE, FREE, FREE_EXPIRED, PRO_EXPIRED, PRO_EXPIRED_FREE, PRO;

        /**
         * Matching is exact and case-sensitive. Null or any other string, such as "PRO", falls
         * back to NONE, the same as "none".
         */
        public static Plan fromString(String plan) {
            return "none".equals(plan)
                    ? NONE
                    : "free".equals(plan)
                    ? FREE
                    : "free_expired".equals(plan)
                    ? FREE_EXPIRED
                    : "pro_expired".equals(plan)
                    ? PRO_EXPIRED
                    : "pro_expired_free".equals(plan)
                    ? PRO_EXPIRED_FREE
                    : "pro".equals(plan) ? PRO : NONE;
        }
    }

    public enum AccessLevel {
        LOCKED_OUT, FREE, PRO;

        /**
         * Anything other than exactly "free" or "pro", including null, means LOCKED_OUT.
         */
        public static AccessLevel fromString(String accessLevel) {
            return "free".equals(accessLevel)
                    ? FREE
                    : "pro".equals(accessLevel)
                    ? PRO
                    : LOCKED_OUT;
        }
    }

    public String getCountryWebsite() {
        return countryWebsite;
    }

    public String getPlanExpiresAt() {
        return planExpiresAt;
    }

    public String getUserUuid() {
        return userUuid;
    }
}
