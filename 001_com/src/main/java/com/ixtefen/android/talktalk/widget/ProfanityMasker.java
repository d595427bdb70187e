/*
 * Callable that masks filtered words in one chat text and returns the result. It runs two passes
 * over a boolean mask. Then each maximal run of masked characters is replaced by "***".
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.FilterModeResources;
import com.ixtefen.android.talktalk.plugin.util.ModeratorChecker;

import java.util.concurrent.Callable;

final class ProfanityMasker implements Callable<String> {
 final TTMobileStream stream;
 final String text;

 ProfanityMasker(TTMobileStream ttMobileStream, String str) {
  this.stream = ttMobileStream;
  this.text = str;
 }

 @Override
 public final String call() {
  // Filter words are compared with lowercased text, so list entries must be lowercase to match.
  String[] anywhereWords = this.stream.getResources().getStringArray(FilterModeResources.filter_anywhere);
  String[] wholeWords = this.stream.getResources().getStringArray(FilterModeResources.filter_whole_word);
  String lower = this.text.toLowerCase();
  boolean[] masked = new boolean[this.text.length()];
  // characters kept for matching, with their positions in the text
  char[] letters = new char[lower.length()];
  int[] positions = new int[lower.length()];
  int letterCount = 0;
  for (int i = 0; i < lower.length(); i++) {
   // A character is kept unless it is in the punctuation set. Under an English locale it must also
   // be a letter, so digits are dropped too.
   if (!"(){},.;!?#$%^&*<>|/\\'\" ".contains(new StringBuilder().append(lower.charAt(i)).toString()) && (!ModeratorChecker.isEnglishLocale() || Character.isLetter(lower.charAt(i)))) {
    letters[letterCount] = lower.charAt(i);
    positions[letterCount] = i;
    letterCount++;
   }
  }
  for (String word : anywhereWords) {
   // Anywhere words match inside the kept letters, ignoring skipped characters in between.
   for (int start = 0; start <= letterCount - word.length(); start++) {
    boolean matches = true;
    for (int j = 0; j < word.length(); j++) {
     if (letters[start + j] != word.charAt(j)) {
      matches = false;
      break;
     }
    }
    if (matches) {
     // Masks from the first to the last matched position, including skipped characters. Example:
     // "a.b" against "ab" masks all three.
     for (int k = positions[start]; k <= positions[(word.length() + start) - 1]; k++) {
      masked[k] = true;
     }
    }
   }
  }
  for (int i = 0; i < lower.length(); i++) {
   // Whole words are tried only at the text start or just after a space.
   if (i == 0 || lower.charAt(i - 1) == ' ') {
    for (String word : wholeWords) {
     if (word.length() + i <= lower.length()) {
      boolean matches = true;
      for (int j = 0; j < word.length(); j++) {
       if (lower.charAt(i + j) != word.charAt(j)) {
        matches = false;
        break;
       }
      }
      // The match must also end at the text end or at a space.
      if (matches && (word.length() + i == lower.length() || lower.charAt(word.length() + i) == ' ')) {
       for (int k = i; k < word.length() + i; k++) {
        masked[k] = true;
       }
      }
     }
    }
   }
  }
  StringBuffer stringBuffer = new StringBuffer();
  for (int i = 0; i < this.text.length(); i++) {
   if (masked[i]) {
    // A masked run of any length becomes exactly three asterisks.
    stringBuffer.append("***");
    // skip the rest of the masked run
    for (; i < this.text.length() && masked[i]; i++) {
    }
    // Steps back because the loop increments i again.
    i--;
   } else {
    stringBuffer.append(this.text.charAt(i));
   }
  }
  return stringBuffer.toString();
 }
}
