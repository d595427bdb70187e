/*
 * Static table from integer codes to small group numbers, filled by initCodeMap when the
 * NetworkManager singleton is built and read by lookupCode.
 */
package com.ixtefen.android.talktalk.plugin.network;

import java.util.HashMap;

public final class CodeMap {
  private static HashMap<Integer, Integer> codeMap;

  public static void initCodeMap() {

    codeMap = new HashMap<Integer, Integer>();
    codeMap.put(2, 1);
    codeMap.put(16, 2);
    codeMap.put(17, 3);
    codeMap.put(48, 4);
    codeMap.put(197, 5);
    codeMap.put(19, 6);
    codeMap.put(20, 6);
    codeMap.put(20, 7);
    codeMap.put(22, 7);
    codeMap.put(21, 7);
    codeMap.put(129, 8);
  }

  /**
   * initCodeMap must have run first; a code with no entry comes back as the string "null".
   */
  public static String lookupCode(int code) {
    return String.valueOf(codeMap.get(code));
  }
}
