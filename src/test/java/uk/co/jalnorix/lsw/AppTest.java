/*
 * Robolectric tests that check the built app's manifest and resources. One test checks that the
 * push permission is declared by this package with signature protection and is also requested. The
 * others use reflection over the generated R classes, so a newly added raw, drawable or mipmap
 * resource is covered without editing the tests.
 */
package uk.co.jalnorix.lsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void declaresAndHoldsItsPushPermission() throws Exception {
		PackageManager packages = app.getPackageManager();
		PermissionInfo permission = packages.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals("uk.co.jalnorix.lsw", permission.packageName);
		// Signature protection lets only apps signed with the same key hold the permission.
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
		String[] requested = packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		// Declaring a permission does not grant it to the declaring app, so the request must be
		// checked separately.
		assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
	}

	@Test
	public void opensEveryRawResource() throws Exception {
		Resources resources = app.getResources();
		for (Field field : R.raw.class.getFields()) {
			// The R fields are static, hence getInt(null); matching each name to its entry name
			// catches ids that resolve elsewhere.
			assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
			resources.openRawResource(field.getInt(null)).close();
		}
	}

	@Test
	public void loadsEveryDrawableAndTheIcon() throws Exception {
		Resources resources = app.getResources();
		for (Class<?> type : new Class<?>[] { R.drawable.class, R.mipmap.class }) {
			for (Field field : type.getFields()) {
				assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
				// A null theme loads the drawable without theme attributes.
				assertNotNull(resources.getDrawable(field.getInt(null), null));
			}
		}
		assertEquals(R.mipmap.icon, app.getApplicationInfo().icon);
	}
}
