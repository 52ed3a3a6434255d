/*
 * Base class for each ad network: a subclass loads an ad for an id, shows it, and reports results
 * through the public listener field.
 */
package com.obvinix.decoration.mod.ads;

import android.app.Activity;

public abstract class AdProvider {
    public AdProviderListener listener = null;

    public abstract void show();

    public abstract void load(Activity activity, String adId);
}
