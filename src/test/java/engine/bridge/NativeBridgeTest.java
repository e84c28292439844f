package engine.bridge;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The bridge hands each call to its own native entry point of the browser engine. */
public class NativeBridgeTest {

    @Test
    public void callsReachTheirNativeEntryPoint() {
        try {
            NativeBridge.invokeObjectString(1L, null, "x");
            throw new AssertionError("no native library is loaded here");
        } catch (UnsatisfiedLinkError e) {
            assertTrue(e.getMessage(), e.getMessage().contains("J.N.Mcfn2q8$"));
        }
    }
}
