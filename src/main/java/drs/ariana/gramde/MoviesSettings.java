/*
 * Settings screen that edits the wallpaper service's shared preferences file.
 */
package drs.ariana.gramde;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class MoviesSettings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before loading the resource, so its preferences read and write that file.
		getPreferenceManager().setSharedPreferencesName(MoviesService.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
	}
}
