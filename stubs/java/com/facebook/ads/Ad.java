// Stand-in for the Audience Network SDK, whose ads come from its servers, which this machine can't reach:
// an ad, as its listeners receive it.
package com.facebook.ads;

public interface Ad {
}
