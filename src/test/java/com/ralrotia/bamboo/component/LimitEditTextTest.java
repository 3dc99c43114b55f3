/*
 * Builds LimitEditText from a hand-made attribute set and checks what setText keeps. The first
 * test combines type filtering, case conversion and length cutting. The second checks a length cut
 * that drops an emoji rather than splitting it.
 */
package com.ralrotia.bamboo.component;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;

import com.tencent.bamboo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LimitEditTextTest {

    @Test
    public void keepsAllowedCharactersInCaseModeUpToMaxLength() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.typeMask, "3")     // numbers and letters
                .addAttribute(R.attr.filterMode, "1")   // upper case
                .addAttribute(R.attr.maxLength, "4")
                .build();
        LimitEditText editText = new LimitEditText(RuntimeEnvironment.getApplication(), attrs);

        // The mask drops the hyphen, the rest is upper-cased to AB12CD, and the result is then cut
        // to four characters.
        editText.setText("ab-12cd");

        assertEquals("AB12", editText.getText().toString());
    }

    @Test
    public void keepsWholeEmojiThatFitMaxLength() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxLength, "3")
                .build();
        LimitEditText editText = new LimitEditText(RuntimeEnvironment.getApplication(), attrs);

        // Two emoji are four UTF-16 chars; a cut at three would split the second surrogate pair,
        // so only the first emoji stays.
        editText.setText("\uD83D\uDE00\uD83D\uDE00");

        assertEquals("\uD83D\uDE00", editText.getText().toString());
    }
}
