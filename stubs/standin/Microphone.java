// Shared by the speech stand-ins (Doubao ASR, Tencent SOE): there is no microphone and no
// recogniser, so what the user says is handed in as text. Only a test or a demo script calls
// say(); the engines take what was said when they listen, once.
package standin;

public final class Microphone {
    private static String pending;

    private Microphone() {
    }

    /** What the user says next, as text. */
    public static synchronized void say(String text) {
        pending = text;
    }

    /** What was said since the last call, or null for silence. */
    public static synchronized String listen() {
        String text = pending;
        pending = null;
        return text;
    }
}
