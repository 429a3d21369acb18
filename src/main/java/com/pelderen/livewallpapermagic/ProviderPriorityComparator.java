/*
 * Orders ad providers for MainActivity.handleSuccess, which sorts the config's list with it so
 * interstitials are added with the lowest priority.start first.
 */
package com.pelderen.livewallpapermagic;

import com.pelderen.livewallpapermagic.api.response.ProviderResponse;

import java.util.Comparator;

class ProviderPriorityComparator
  implements Comparator<ProviderResponse>
{
  final MainActivity mainActivity;
  
  ProviderPriorityComparator(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public int compare(ProviderResponse providerResponse1, ProviderResponse providerResponse2)
  {
    // Sorts providers by ascending priority.start; equal starts keep their order.
    if (providerResponse1.priority.start < providerResponse2.priority.start) {
      return -1;
    }
    if (providerResponse1.priority.start == providerResponse2.priority.start) {
      return 0;
    }
    // Reached only when the first start is larger; for example, 3 against 1 returns 1.
    return 1;
  }
}
