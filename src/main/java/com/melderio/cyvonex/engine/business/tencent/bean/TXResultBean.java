/*
 * Gson target for evaluation JSON: a code, a message, a vad stop flag, and a result with a
 * suggested score and per-word accuracy.
 */
package com.melderio.cyvonex.engine.business.tencent.bean;

import java.util.List;

public class TXResultBean {

  public int code;
  public String message;
  public boolean vadStop;
  public ResultDTO result;

  public static class ResultDTO {

    public double SuggestedScore;
    public List<WordsDTO> Words;

    public static class WordsDTO {

      public String Word;
      public double PronAccuracy;
    }
  }
}
