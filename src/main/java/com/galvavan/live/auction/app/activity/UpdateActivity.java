/*
 * Shows a screen that cannot be dismissed, with one button that opens the URL passed in the
 * "mRedirectingUri" extra through an ACTION_VIEW intent. The back key is ignored. The class also
 * holds helpers that recursively delete every entry of the app's data directory except "lib";
 * onCreate does not call them.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.google.android.material.button.MaterialButton;

import java.io.File;

public class UpdateActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mLogMsg.e("lifecycle >>> UpdateActivity - onCreate");
		overridePendingTransition(R.animator.slide_down_to_up, R.animator.slide_hold);
		super.onCreate(savedInstanceState);
		mLogMsg.d("onCreate");
		try{ setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); } catch(IllegalStateException ise){ }
		setContentView(R.layout.layout_update);

		ExtensionsKt.setTranslucentStatusBar(this);

		// The extra is read once and captured as final, so the click listener parses the same
		// string on every tap.
		final String url = getIntent().getStringExtra("mRedirectingUri");
		MaterialButton btnUpdateUpdateNow = (MaterialButton) findViewById(R.id.btnUpdateUpdateNow);

		btnUpdateUpdateNow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(browserIntent);
			}
		});
	}

	@Override
	public void onBackPressed() {
	}

	public void clearApplicationData() {
		File cacheDirectory = getCacheDir();
		// The cache directory's parent is the app's private data directory, and each of its
		// entries is passed to deleteDir.
		File applicationDirectory = new File(cacheDirectory.getParent());
		if (applicationDirectory.exists()) {
			String[] fileNames = applicationDirectory.list();
			for (String fileName : fileNames) {

				// The "lib" entry is skipped, and everything else is deleted along with its
				// contents.
				if (!fileName.equals("lib")) {
					deleteDir(new File(applicationDirectory, fileName));
					mLogMsg.i("File " + "/data/data/APP_PACKAGE" + "/" + fileName + " DELETED");
				}
			}
		}
	}

	/**
	 * Deletion runs depth-first: children go first so each directory is empty by the time delete
	 * runs. The first failure stops the walk and returns false. A plain file skips the loop and is
	 * deleted directly.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}

		// The directory is now empty so delete it
		return dir.delete();
	}

}
