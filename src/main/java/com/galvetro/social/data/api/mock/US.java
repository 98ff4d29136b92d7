/*
 * Maps each two-letter postal code, used as the constant name, to the state's full name. The fifty
 * constants are declared in alphabetical order of the full name, so values() and ordinal() follow
 * that order rather than the codes; for example, Maine, Maryland and Massachusetts come as ME, MD,
 * MA.
 */
package com.galvetro.social.data.api.mock;

/**
 * The US states by their postal abbreviation, with the full name the mock's top markets show.
 */
enum US {
    AL("Alabama"),
    AK("Alaska"),
    AZ("Arizona"),
    AR("Arkansas"),
    CA("California"),
    CO("Colorado"),
    CT("Connecticut"),
    DE("Delaware"),
    FL("Florida"),
    GA("Georgia"),
    HI("Hawaii"),
    ID("Idaho"),
    IL("Illinois"),
    IN("Indiana"),
    IA("Iowa"),
    KS("Kansas"),
    KY("Kentucky"),
    LA("Louisiana"),
    ME("Maine"),
    MD("Maryland"),
    MA("Massachusetts"),
    MI("Michigan"),
    MN("Minnesota"),
    MS("Mississippi"),
    MO("Missouri"),
    MT("Montana"),
    NE("Nebraska"),
    NV("Nevada"),
    NH("New Hampshire"),
    NJ("New Jersey"),
    NM("New Mexico"),
    NY("New York"),
    NC("North Carolina"),
    ND("North Dakota"),
    OH("Ohio"),
    OK("Oklahoma"),
    OR("Oregon"),
    PA("Pennsylvania"),
    RI("Rhode Island"),
    SC("South Carolina"),
    SD("South Dakota"),
    TN("Tennessee"),
    TX("Texas"),
    UT("Utah"),
    VT("Vermont"),
    VA("Virginia"),
    WA("Washington"),
    WV("West Virginia"),
    WI("Wisconsin"),
    WY("Wyoming");

    /**
     * valueOf matches the code, not this name, so finding a state by its full name needs a scan of
     * values().
     */
    final String unnabreviated;

    US(String unnabreviated) {
        this.unnabreviated = unnabreviated;
    }
}
