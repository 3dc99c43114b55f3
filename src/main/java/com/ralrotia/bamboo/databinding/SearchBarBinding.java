/*
 * Base binding for a search bar whose constructor passes only the root and field count up, keeping
 * none of its six view arguments.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnBg,
      EditText etSearch, View iconSearch, TextView tvAutoHint, TextView tvAutoText,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
