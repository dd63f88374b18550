// Stand-in for the Facebook SDK's Profile: the signed-in user's id, name and a placeholder picture.
package com.facebook;

import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Profile {

	static Profile current = null;

	/** An 8x8 grey PNG: the picture every stand-in user has. */
	private static final String PLACEHOLDER_PNG =
			"iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mOYhwMwDC0JAE16doHOStijAAAAAElFTkSuQmCC";
	private static File placeholder = null;

	private final String id;
	private final String name;

	public Profile(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public static Profile getCurrentProfile() {
		return current;
	}

	/** Sets the current profile and tells the started ProfileTrackers. */
	public static void setCurrentProfile(Profile profile) {
		Profile old = current;
		current = profile;
		ProfileTracker.notifyChanged(old, profile);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** A file: Uri of the placeholder picture (written to a temp file once), whatever the size asked. */
	public Uri getProfilePictureUri(int width, int height) {
		// Width and height are ignored. A local file Uri comes back where the SDK gives a Graph
		// picture URL.
		return Uri.fromFile(placeholderFile());
	}

	private static synchronized File placeholderFile() {
		if (placeholder == null || !placeholder.exists()) {
			try {
				File file = File.createTempFile("fb_standin_picture", ".png");
				file.deleteOnExit();
				FileOutputStream out = new FileOutputStream(file);
				out.write(Base64.decode(PLACEHOLDER_PNG, Base64.DEFAULT));
				out.close();
				placeholder = file;
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return placeholder;
	}
}
