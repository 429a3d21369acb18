// Stand-in for the mediation SDK (not served by any registry): the placement a reward was earned in.
package com.supersonic.mediationsdk.model;

public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
