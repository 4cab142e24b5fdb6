/*
 * Reports the current loader target as a fixed string; getCurrentTarget always returns "fabric".
 */
package architectury_inject_unflavoured_pipes_common_050bfae1ac6c4a6594d8a7e945697b34_768a03fd82e73538a46df51e129a558570b6799f03ec23db3e4fd68870ec5835unflavoured_pipescommon120devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
