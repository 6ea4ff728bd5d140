// Stand-in for the code-coverage runtime that instrumented copies of classes call (JaCoCo's offline runtime under
// another name): hands each class its probe array, which nothing reads here.
package coverage;

public final class CoverageRuntime {
    private CoverageRuntime() {
    }

    public static boolean[] getProbes(long classId, String className, int probeCount) {
        return new boolean[probeCount];
    }
}
