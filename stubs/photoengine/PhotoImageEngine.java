// Stand-in for the in-house photo selection library's image engine (not in this tree, not served),
// written for this project. The stand-in picker hands selection to the system's picker, which draws
// its own thumbnails, so the engine has nothing to load.
package photoengine;

public class PhotoImageEngine {
}
