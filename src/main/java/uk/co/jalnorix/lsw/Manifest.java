/*
 * Exposes one permission name, scoped under this package, as a compile-time string constant.
 */
package uk.co.jalnorix.lsw;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "uk.co.jalnorix.lsw.permission.C2D_MESSAGE";
	}
}
