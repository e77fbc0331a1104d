package app.codec;

public final class LookupTables {
  // Characters outside the table map to 0.
  public static final byte lookupByte(final char c) {
    // A char is never negative, so only the upper bound needs checking.
    if (c < 126) {
      return CodeTables.codeByChar[c];
    }
    return 0;
  }

  // Indices outside the table map to '\0'.
  public static final char lookupChar(int idx) {
    if (idx < 117) {
      return CodeTables.charByCode[idx];
    }
    return 0;
  }
}
