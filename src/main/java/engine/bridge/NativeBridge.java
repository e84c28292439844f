/*
 * Exposes a fixed set of static entry points. Each forwards its arguments, unchanged and in
 * declared order, to one static method of N and returns that method's result when one is declared.
 * No method checks, copies, converts or caches anything, and none catches exceptions, so whatever
 * N throws reaches the caller. Many wrappers share an identical parameter list, so the wrapper
 * chosen, not the arguments, decides which target runs; this class imposes no call order of its
 * own.
 */
package engine.bridge;

import J.N;

public class NativeBridge {
  /**
   * A compile-time constant: javac folds it into any class that reads it, so a change takes effect
   * in callers only after they are recompiled, and blocks guarded by it in callers are left out of
   * their bytecode while it is false.
   */
  public static final boolean debugEnabled = false;
  /**
   * Folded into callers the same way as debugEnabled; the two flags are set independently.
   */
  public static final boolean traceEnabled = false;

  /**
   * invokeObjectNamedString, invokeObjectStringTag, invokeObjectStringUpdate,
   * invokeObjectStringSet and invokeObjectStringLoad take the same (long, Object, String) list but
   * reach different N methods, so picking a wrapper by signature alone can call the wrong target.
   */
  public static void invokeObjectString(long token, Object o1, String text) {
    N.Mcfn2q8$(token, o1, text);
  }

  /**
   * One of fifteen (long, Object) wrappers, the others being the Handle, Release, Reset, Dispose,
   * Attach, Detach, Setup, Prepare, Commit, Finish, Recycle, Unload, Clear and Drop variants; each
   * reaches its own N method.
   */
  public static void invokeObject(long token, Object o1) {
    N.Mdu$OLLN(token, o1);
  }

  /**
   * Takes (long, Object, String, int, String) in that order; invokeObjectStringIntStringString and
   * invokeObjectStringIntStringArray extend the same prefix with one more argument, each bound to
   * its own N method.
   */
  public static void invokeObjectStringIntString(long token, Object o1, String text1, int n2, String text2) {
    N.MBtj30QU(token, o1, text1, n2, text2);
  }

  /**
   * One of five (long, Object, int) wrappers, with invokeObjectIntValue, invokeObjectIntLevel,
   * invokeObjectIntSet and invokeObjectIntCommit. The int goes through as is, so no range is
   * enforced here.
   */
  public static void invokeObjectInt(long token, Object o1, int n2) {
    N.MaFGwSbC(token, o1, n2);
  }

  public static void invokeObjectStringIntStringString(long token, Object o1, String text1, int n2, String text2, String text3) {
    N.MH0muaR3(token, o1, text1, n2, text2, text3);
  }

  public static void invokeObjectNamedString(long token, Object o1, String text) {
    N.Mj4Pi_Pa(token, o1, text);
  }

  /**
   * The String[] reaches N as the caller's own array reference, not a copy.
   */
  public static void invokeObjectStringIntStringArray(long token, Object o1, String text1, int n2, String text2, String[] array) {
    N.MtXZ30qk(token, o1, text1, n2, text2, array);
  }

  /**
   * One of six (long, Object, String, String) wrappers, with the StringTextPair, NamePair,
   * StringPairKeyed, StringPairUpdate and StringPairBind variants. Swapping the two strings
   * compiles without complaint.
   */
  public static void invokeObjectStringPair(long token, Object o1, String text1, String text2) {
    N.Mor7A21H(token, o1, text1, text2);
  }

  public static void invokeObjectStringTextPair(long token, Object o1, String text1, String text2) {
    N.MhbNiNFL(token, o1, text1, text2);
  }

  /**
   * One of six (long, Object, boolean) wrappers, together with invokeObjectBoolean,
   * invokeObjectBooleanState, invokeObjectBooleanSetting, invokeObjectBooleanEnable and
   * invokeObjectBooleanSet; each reaches a different N method.
   */
  public static void invokeObjectFlag(long token, Object o1, boolean z2) {
    N.MN8yyQkr(token, o1, z2);
  }

  public static void invokeObjectSixStrings(long token, Object o1, String text1, String text2, String text3, String text4, String text5, String text6) {
    N.MU6k4d25(token, o1, text1, text2, text3, text4, text5, text6);
  }

  /**
   * Takes no token. It is one of four (String, long, int, long) wrappers, suffixed First, Second,
   * Third and Fourth and each bound to a different N method, so the suffix, not the arguments,
   * selects the target.
   */
  public static void invokeStringLongIntLongFourth(String text, long n2, int n3, long n4) {
    N.MoB6dYvZ(text, n2, n3, n4);
  }

  /**
   * All ten text slots are Strings, so two swapped arguments compile fine and go through
   * unnoticed.
   */
  public static void invokeObjectTenStrings(long token, Object o1, String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9, String text10) {
    N.MqjX8qD1(token, o1, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10);
  }

  /**
   * Returns N's long untouched; nothing is stored, so each call asks N again.
   */
  public static long queryHandle(long token) {
    return N.MuixiOYs(token);
  }

  public static void invokeObjectBoolean(long token, Object o1, boolean z2) {
    N.My0p82p4(token, o1, z2);
  }

  /**
   * One of eight no-argument void wrappers, with resetState, invokeStart, invokeStop,
   * invokeSuspend, invokeInit, invokeFlush and invokeGo, each bound to a different N method.
   */
  public static void invokeReset() {
    N.MBffe1lF();
  }

  public static void invokeObjectBooleanLong(long token, Object o1, boolean z2, long n3) {
    N.Ms7JLaGI(token, o1, z2, n3);
  }

  public static void invokeObjectHandle(long token, Object o1) {
    N.MaSOyuXL(token, o1);
  }

  /**
   * The two booleans sit at the third and seventh positions with three strings between them, so
   * argument order must be kept exactly.
   */
  public static void invokeObjectBooleanStringsBoolean(long token, Object o1, boolean z2, String text1, String text2, String text3, boolean z3, String text4) {
    N.M2ni33Tk(token, o1, z2, text1, text2, text3, z3, text4);
  }

  public static void invokeObjectIntValue(long token, Object o1, int n2) {
    N.MC7pScOk(token, o1, n2);
  }

  public static void invokeObjectLongArray(long token, Object o1, long[] array) {
    N.Mvng38R0(token, o1, array);
  }

  public static void invokeObjectNamePair(long token, Object o1, String text1, String text2) {
    N.Mzisx1kZ(token, o1, text1, text2);
  }

  public static void invokeObjectStringArrayInt(long token, Object o1, String[] array, int n2) {
    N.MohL$06P(token, o1, array, n2);
  }

  public static void invokeObjectBooleanState(long token, Object o1, boolean z2) {
    N.MIb9tt7_(token, o1, z2);
  }

  public static void invokeObjectStringArrayTwoInts(long token, Object o1, String[] array, int n2, int n3) {
    N.MA5SsGAv(token, o1, array, n2, n3);
  }

  public static boolean queryObjectString(long token, Object o1, String text) {
    return N.MfdvbiJC(token, o1, text);
  }

  public static void invokeObjectStringArrayIntLong(long token, Object o1, String[] array, int n2, long n3) {
    N.MiGn0DCY(token, o1, array, n2, n3);
  }

  public static void resetState() {
    N.MgOuiubc();
  }

  /**
   * bytes1 and bytes2 share a type, as do n3 and n4, so swapping either pair compiles; every array
   * goes through as a reference.
   */
  public static void invokeObjectStringArrayBytesLongs(long token, Object o1, String[] array, byte[] bytes1, byte[] bytes2, long n3, long n4) {
    N.MWb1lJ5e(token, o1, array, bytes1, bytes2, n3, n4);
  }

  /**
   * One of five wrappers that take a single long and return nothing, along with closeHandle,
   * invokeHandleOnly, invokeHandleClose and invokeHandleStop.
   */
  public static void invokeLongOnly(long token) {
    N.MjS9m1YQ(token);
  }

  /**
   * Takes the long token first, even though the method name lists only the string and the two
   * ints.
   */
  public static void invokeStringIntInt(long token, String text, int n2, int n3) {
    N.M6WZ7Wt0(token, text, n2, n3);
  }

  public static void invokeObjectStringTag(long token, Object o1, String text) {
    N.MgN9hn8A(token, o1, text);
  }

  /**
   * The byte[][] is passed as the outer array reference; neither it nor its inner arrays are
   * copied here.
   */
  public static void invokeStringBytesBooleanLong(long token, String text, byte[][] bytes, boolean z3, long n4) {
    N.Mkx3KULb(token, text, bytes, z3, n4);
  }

  public static void invokeObjectStringPairKeyed(long token, Object o1, String text1, String text2) {
    N.MKmGe$35(token, o1, text1, text2);
  }

  public static void invokeStringsBytes(long token, String[] array, byte[] bytes1, byte[] bytes2) {
    N.MTZ7mkhc(token, array, bytes1, bytes2);
  }

  public static void invokeObjectBooleanSetting(long token, Object o1, boolean z2) {
    N.MVrBbeuj(token, o1, z2);
  }

  /**
   * invokeStringOnly has the same single-String signature but reaches a different N method.
   */
  public static void invokeString(String text) {
    N.MljCyOuh(text);
  }

  public static boolean queryObjectState(long token, Object o1) {
    return N.MLLAskZ0(token, o1);
  }

  public static void invokeStringLongIntLongFirst(String text, long n2, int n3, long n4) {
    N.MCawLSFP(text, n2, n3, n4);
  }

  public static void invokeObjectRelease(long token, Object o1) {
    N.M221PN7l(token, o1);
  }

  /**
   * Has the same (String, long, long) list as invokeStringLongLong but is bound to a different N
   * method.
   */
  public static void invokeStringTwoLongs(String text, long n2, long n3) {
    N.M88o6Bs3(text, n2, n3);
  }

  public static void invokeObjectStringUpdate(long token, Object o1, String text) {
    N.MRnDfpSi(token, o1, text);
  }

  /**
   * One of three (String, String) wrappers, with invokeStringPairSend and invokeStringPairCall.
   */
  public static void invokeStringPair(String text1, String text2) {
    N.MajVTFsV(text1, text2);
  }

  public static void invokeObjectStringPairUpdate(long token, Object o1, String text1, String text2) {
    N.MDZjmtTn(token, o1, text1, text2);
  }

  public static void invokeBooleanInt(boolean z1, int n2) {
    N.MeYG7FqD(z1, n2);
  }

  /**
   * queryFlag, queryAvailable and queryReady all take nothing and return a boolean, each from a
   * separate N method, with no caching here.
   */
  public static boolean queryFlag() {
    return N.MpI7Xy5x();
  }

  /**
   * The Throwable is handed over as an argument; this method does not throw it.
   */
  public static void invokeBooleanThrowable(boolean z1, Throwable thr2) {
    N.M9gfm$zh(z1, thr2);
  }

  public static void invokeObjectReset(long token, Object o1) {
    N.MzKjGz9N(token, o1);
  }

  public static boolean queryObjectPairInts(long token, Object o1, Object o2, int n3, int n4) {
    return N.MJbYA4in(token, o1, o2, n3, n4);
  }

  public static boolean queryAvailable() {
    return N.Mhd7DRFo();
  }

  /**
   * ints1 and ints2 share a type, so only their position keeps them apart; objects, ints1 and
   * ints2 are passed by reference.
   */
  public static boolean queryObjectArrays(long token, Object o1, Object[] objects, int[] ints1, int[] ints2, boolean z5) {
    return N.MYRRygif(token, o1, objects, ints1, ints2, z5);
  }

  public static void invokeObjectDispose(long token, Object o1) {
    N.M3xsE8SK(token, o1);
  }

  public static int queryIntValue(int n1) {
    return N.MyyJ5zsH(n1);
  }

  public static void invokeStart() {
    N.MELAwTDU();
  }

  public static boolean queryReady() {
    return N.MaSRwBiO();
  }

  /**
   * b5 is a Java byte, signed from -128 to 127, so a caller passing 200 must cast, and N receives
   * -56.
   */
  public static long createHandle(int n1, int n2, boolean z3, boolean z4, byte b5, byte[] bytes) {
    return N.MLtH82Um(n1, n2, z3, z4, b5, bytes);
  }

  public static void closeHandle(long token) {
    N.Mvd960xb(token);
  }

  public static void invokeStop() {
    N.MzV1TXLS();
  }

  /**
   * Puts the Object first and the long second, the reverse of the token-first wrappers, and
   * returns N's long unchanged.
   */
  public static long queryObjectLong(Object o1, long n2) {
    return N.MRAGjNeT(o1, n2);
  }

  public static void invokeObjectAttach(long token, Object o1) {
    N.M3Tck9nA(token, o1);
  }

  public static void invokeObjectDetach(long token, Object o1) {
    N.MhCyx70S(token, o1);
  }

  /**
   * Takes the Object first, then the long token, then the remaining values in declared order.
   */
  public static long createObjectHandle(Object o1, long token, int n3, String[] array, int n4, int n5, int n6) {
    return N.MPJAsrFC(o1, token, n3, array, n4, n5, n6);
  }

  public static void invokeObjectIntLevel(long token, Object o1, int n2) {
    N.MqNJnYjG(token, o1, n2);
  }

  public static void invokeSuspend() {
    N.MyweRqSS();
  }

  public static long queryObjectTwoLongs(Object o1, long n2, long n3) {
    return N.M89UGLMC(o1, n2, n3);
  }

  public static void invokeObjectLongLong(long token, Object o1, long n3) {
    N.Me3xdZoU(token, o1, n3);
  }

  public static void invokeObjectSetup(long token, Object o1) {
    N.MjbEhTZs(token, o1);
  }

  /**
   * Takes thirteen arguments, starting with the Object and then the long token. Four booleans are
   * interleaved with ints, so position, not type, tells them apart.
   */
  public static long createConfiguredHandle(Object o1, long token, String text1, int n3, int n4, boolean z5, boolean z6, boolean z7, int n8, boolean z9, int n10, int n11, long n12) {
    return N.MnXVOzVo(o1, token, text1, n3, n4, z5, z6, z7, n8, z9, n10, n11, n12);
  }

  public static void invokeObjectPair(long token, Object o1, Object o2) {
    N.MmSvKAJE(token, o1, o2);
  }

  public static String queryVersion() {
    return N.MVlvYo_c();
  }

  public static long queryStringLong(String text, long n2) {
    return N.MgxFMA1H(text, n2);
  }

  public static void invokeObjectStringLoad(long token, Object o1, String text) {
    N.MPONMQm_(token, o1, text);
  }

  public static void invokeObjectPrepare(long token, Object o1) {
    N.Mv2a151P(token, o1);
  }

  /**
   * Takes fourteen arguments. text1, text2, text4 and text10 are all Strings and several booleans
   * sit in a row, so calls must follow this exact order.
   */
  public static long createStringHandle(String text1, String text2, boolean z3, String text4, boolean z5, boolean z6, boolean z7, int n8, long n9, String text10, long n11, boolean z12, boolean z13, int n14) {
    return N.Mmo_MQVE(text1, text2, z3, text4, z5, z6, z7, n8, n9, text10, n11, z12, z13, n14);
  }

  public static void invokeObjectStringPairBind(long token, Object o1, String text1, String text2) {
    N.M2jrbUOP(token, o1, text1, text2);
  }

  public static void invokeObjectCommit(long token, Object o1) {
    N.MCzpxGQD(token, o1);
  }

  public static void invokeInit() {
    N.MxETr4iO();
  }

  public static void invokeObjectBooleanEnable(long token, Object o1, boolean z2) {
    N.Mbnl3sIw(token, o1, z2);
  }

  /**
   * Returns the array N produces directly, not a copy.
   */
  public static long[] queryLongArray() {
    return N.MlOQJZ8w();
  }

  public static void invokeIntsBooleansLong(int n1, int n2, boolean z3, boolean z4, String text5, String text6, long n7) {
    N.MxGy3cn_(n1, n2, z3, z4, text5, text6, n7);
  }

  public static void invokeStringOnly(String text) {
    N.M6R6NWXS(text);
  }

  public static void invokeObjectFinish(long token, Object o1) {
    N.M14GZgiH(token, o1);
  }

  /**
   * The sixth parameter is an Object even though the method name does not list one; b4 is a signed
   * byte, as in createHandle.
   */
  public static void invokeIntBooleansByteArrayLongString(int n1, boolean z2, boolean z3, byte b4, byte[] bytes, Object o1, long n7, String text) {
    N.Mwr17eXX(n1, z2, z3, b4, bytes, o1, n7, text);
  }

  public static void invokeStringLongIntLongSecond(String text, long n2, int n3, long n4) {
    N.MvvW3g4w(text, n2, n3, n4);
  }

  public static void invokeObjectRecycle(long token, Object o1) {
    N.M6$xRvea(token, o1);
  }

  public static void invokeHandleOnly(long token) {
    N.MSKUcgE4(token);
  }

  public static void invokeStringLongLong(String text, long n2, long n3) {
    N.MohIB14s(text, n2, n3);
  }

  public static void invokeObjectUnload(long token, Object o1) {
    N.MLiR9ZbW(token, o1);
  }

  /**
   * Twenty-two arguments, in the exact order N receives them. The names are not in numeric order,
   * for example text7 follows z10, so reordering parameters by name would shift values into the
   * wrong slots.
   */
  public static void invokeComplexConfig(long token, int n1, boolean z2, boolean z3, String text4, String text5, String text6, boolean z7, String text8, String text9, byte[][] bytes, Object[] objects, boolean z8, boolean z9, boolean z10, String text7, Object o1, long n7, boolean z11, boolean z12, boolean z13, Object o2) {
    N.MawZO189(token, n1, z2, z3, text4, text5, text6, z7, text8, text9, bytes, objects, z8, z9, z10, text7, o1, n7, z11, z12, z13, o2);
  }

  public static void invokeStringPairSend(String text1, String text2) {
    N.M5yUVmrW(text1, text2);
  }

  public static void invokeLongPair(long n1, long n2) {
    N.M3RaWo13(n1, n2);
  }

  public static void invokeFlush() {
    N.MolcG1Wq();
  }

  public static void invokeObjectClear(long token, Object o1) {
    N.MKwsFZ4t(token, o1);
  }

  public static void invokeHandleClose(long token) {
    N.M5aI8A5Z(token);
  }

  public static void invokeObjectIntSet(long token, Object o1, int n2) {
    N.MZnuk2LK(token, o1, n2);
  }

  public static void invokeObjectDrop(long token, Object o1) {
    N.MK0SE_Ub(token, o1);
  }

  public static void invokeObjectThreeInts(long token, Object o1, int n2, int n3, int n4) {
    N.M4C6WZaz(token, o1, n2, n3, n4);
  }

  public static void invokeObjectIntCommit(long token, Object o1, int n2) {
    N.MksRT8QX(token, o1, n2);
  }

  public static void invokeObjectIntLong(long token, Object o1, int n2, long n3) {
    N.MjJzrRFH(token, o1, n2, n3);
  }

  /**
   * One of three (long, Object, long) wrappers, with invokeObjectLongLong and
   * invokeObjectLongOnly, each bound to its own N method.
   */
  public static void invokeObjectLongSet(long token, Object o1, long n2) {
    N.ML2WrLQ6(token, o1, n2);
  }

  public static void invokeComplexRecord(long token, Object o1, int n2, String text1, long n3, int n4, long n5, String text2, int n6, String text3, boolean z4) {
    N.MWq0tMul(token, o1, n2, text1, n3, n4, n5, text2, n6, text3, z4);
  }

  /**
   * Has the same (long, Object, Object) list as invokeObjectPair and invokeObjectWithObject but
   * reaches a different N method.
   */
  public static void invokeObjectPairSet(long token, Object o1, Object o2) {
    N.MRfZ_7V_(token, o1, o2);
  }

  public static void invokeObjectIntBoolean(long token, Object o1, int n2, boolean z3) {
    N.MYsxiVBk(token, o1, n2, z3);
  }

  public static void invokeObjectStringSet(long token, Object o1, String text) {
    N.MlH1XMiR(token, o1, text);
  }

  public static void invokeObjectLongOnly(long token, Object o1, long n2) {
    N.MssT8yD3(token, o1, n2);
  }

  public static void invokeObjectBooleanSet(long token, Object o1, boolean z2) {
    N.MWOUQ7KG(token, o1, z2);
  }

  /**
   * Eight long values follow the token and the Object, so nine of the ten arguments are long and
   * easy to misorder.
   */
  public static void invokeObjectEightLongs(long token, Object o1, long n2, long n3, long n4, long n5, long n6, long n7, long n8, long n9) {
    N.MIs1FVFz(token, o1, n2, n3, n4, n5, n6, n7, n8, n9);
  }

  public static void invokeStringLongIntLongThird(String text, long n2, int n3, long n4) {
    N.MjWH5Jmd(text, n2, n3, n4);
  }

  public static void invokeStringPairCall(String text1, String text2) {
    N.Mz5qii_R(text1, text2);
  }

  public static void invokeObjectLongString(long token, Object o1, long n2, String text) {
    N.MJ_h_2p2(token, o1, n2, text);
  }

  public static void invokeObjectLongBooleanInt(long token, Object o1, long n2, boolean z3, int n4) {
    N.MZ5e75rQ(token, o1, n2, z3, n4);
  }

  public static boolean queryObjectStringPairCheck(long token, Object o1, String text1, String text2) {
    return N.MtJFji5x(token, o1, text1, text2);
  }

  public static void invokeObjectWithObject(long token, Object o1, Object o2) {
    N.MKYzOUkj(token, o1, o2);
  }

  public static void invokeGo() {
    N.MyS7kauI();
  }

  public static void invokeObjectObjectString(long token, Object o1, Object o2, String text) {
    N.MRTGlzo1(token, o1, o2, text);
  }

  public static void invokeHandleStop(long token) {
    N.Mx3T_YwB(token);
  }
}
