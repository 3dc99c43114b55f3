package com.ralrotia.bamboo.user.edit;

// Supplies the Hilt view model key after checking it.
public final class EditInfoViewModelKeyProvider implements i.a.a {
  public static String provideKey() {
    String key = EditInfoViewModelKey.viewModelKey();
    g.a.c.c(key);
    // Returns the key unchanged, exactly as viewModelKey() gives it.
    return key;
  }
}
