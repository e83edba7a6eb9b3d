/*
 * Generates random passwords from options the user toggles and returns the chosen one to the
 * caller as a "PASSWORD" extra. onResume restores the options from AppPreferences, regenerates the
 * password and only then attaches the listeners; onPause detaches them and writes the options
 * back. Character classes are built lazily from fixed ASCII ranges minus the active exclusions and
 * cached until clearCharCache runs, which updateControls does on every option change. Each
 * password holds at least one character from every selected class that still has characters, and
 * the rest is drawn from their union.
 */
package org.elbetra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.security.SecureRandom;

import org.elbetra.R;
import org.elbetra.data.settings.AppPreferences;

public class PasswordGeneratorActivity extends AbstractProtectedActivity {
    
    /**
     * Lazily built character classes, each already filtered by the exclusion active when it was
     * built; null means not built yet. allowedChars is the union of the classes selected at that
     * time.
     */
    private char[] upperChars;
    private char[] lowerChars;
    private char[] digitChars;
    private char[] specialChars;
    private char[] allowedChars;
    
    private SeekBar lengthSeekBar;
    TextView lengthText;
    private TextView passwordText;
    private ToggleButton bigCharsToggle;
    private ToggleButton smallCharsToggle;
    private ToggleButton numericToggle;
    private ToggleButton specialToggle;
    private CheckBox excludeCheckBox;
    private RadioButton excludeSimilarRadio;
    private RadioButton excludeCustomRadio;
    private EditText excludeCharsEdit;
    private View useButton;
    private View refreshButton;
    
    /**
     * Supplies both the slot positions and the character choices in generatePassword.
     */
    private SecureRandom random;
    
    /**
     * Kept in fields so the same instances can be attached in onResume and removed in onPause.
     */
    private final CompoundButton.OnCheckedChangeListener toggleListener = new PasswordGeneratorOptionListener(this);
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarChangeHandler(this);
    private final CompoundButton.OnCheckedChangeListener radioListener = new PasswordGeneratorCheckedListener(this);
    private final PasswordGeneratorToggleListener excludeListener = new PasswordGeneratorToggleListener(this);
    private final TextWatcher textWatcher = new PasswordGeneratorTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While locked, no views are looked up and the widget fields stay null, which is why
        // onResume and onPause check the lock again.
        if (super.isLocked()) return;
        
        // keyboard: keep it hidden
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        setContentView(R.layout.activity_password_generator);
        ((TextView) findViewById(R.id.actionText)).setText(R.string.title_password_generator);
        
        lengthSeekBar = (SeekBar) findViewById(R.id.seekBar);
        lengthText = (TextView) findViewById(R.id.lengthText);
        passwordText = (TextView) findViewById(R.id.passwordText);
        bigCharsToggle = (ToggleButton) findViewById(R.id.toggleCharsBig);
        smallCharsToggle = (ToggleButton) findViewById(R.id.toggleCharsSmall);
        numericToggle = (ToggleButton) findViewById(R.id.toggleNumeric);
        specialToggle = (ToggleButton) findViewById(R.id.toggleSpecial);
        excludeCheckBox = (CheckBox) findViewById(R.id.checkboxExclude);
        excludeSimilarRadio = (RadioButton) findViewById(R.id.excludeSimilar);
        excludeCustomRadio = (RadioButton) findViewById(R.id.excludeCustom);
        excludeCharsEdit = (EditText) findViewById(R.id.excludeCharacters);
        useButton = findViewById(R.id.btnUse);
        refreshButton = findViewById(R.id.btnRefresh);
        
        random = new SecureRandom();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (super.isLocked()) return;
        
        AppPreferences prefs = AppPreferences.getInstance();
        
        // Inverse of getLength: a stored length of 12 becomes progress 8.
        lengthSeekBar.setProgress(prefs.getPasswordGeneratorLength() - 4);
        bigCharsToggle.setChecked(prefs.isPasswordGeneratorBigChars());
        smallCharsToggle.setChecked(prefs.isPasswordGeneratorSmallChars());
        numericToggle.setChecked(prefs.isPasswordGeneratorNumeric());
        specialToggle.setChecked(prefs.isPasswordGeneratorSpecial());
        excludeCheckBox.setChecked(prefs.isPasswordGeneratorExclude());
        excludeSimilarRadio.setChecked(prefs.isPasswordGeneratorExcludeSimilar());
        excludeCustomRadio.setChecked(prefs.isPasswordGeneratorExcludeCustom());
        excludeCharsEdit.setText(prefs.getPasswordGeneratorExcludeCharacters());
        
        updateControls();
        
        updatePassword();
        
        // Attached last because the setChecked and setText calls above would otherwise fire the
        // option listeners while the values are being restored.
        attachListeners();
    }
    
    @Override
    protected void onPause() {
        // When locked the widgets were never set up, so nothing is saved.
        if (super.isLocked()) {
            super.onPause();
            return;
        }
        
        detachListeners();
        
        AppPreferences prefs = AppPreferences.getInstance();
        
        // Saves the real length (progress + 4), matching the - 4 in onResume.
        prefs.setPasswordGeneratorLength(getLength());
        prefs.setPasswordGeneratorBigChars(bigCharsToggle.isChecked());
        prefs.setPasswordGeneratorSmallChars(smallCharsToggle.isChecked());
        prefs.setPasswordGeneratorNumeric(numericToggle.isChecked());
        prefs.setPasswordGeneratorSpecial(specialToggle.isChecked());
        prefs.setPasswordGeneratorExclude(excludeCheckBox.isChecked());
        prefs.setPasswordGeneratorExcludeSimilar(excludeSimilarRadio.isChecked());
        prefs.setPasswordGeneratorExcludeCustom(excludeCustomRadio.isChecked());
        prefs.setPasswordGeneratorExcludeCharacters(excludeCharsEdit.getText().toString());
        
        super.onPause();
    }
    
    // event handler for the refresh button
    public void onRefreshClick(View view) {
        updatePassword();
    }
    
    // event handler for the use button
    public void onUseClick(View view) {
        // package the password and return it to the parent activity
        Intent data = new Intent();
        // Stores the displayed text as a CharSequence extra; the use button is disabled whenever
        // that text is empty.
        data.putExtra("PASSWORD", passwordText.getText());
        setResult(RESULT_OK, data);
        finish();
    }
    
    /**
     * Brings the dependent controls in line with the checkbox and radios, drops every cached class
     * and regenerates. It must run after any option change, because the caches do not notice
     * changes on their own.
     */
    final void updateControls() {
        // enable/disable the exclusion radios based on the state of the checkbox
        boolean exclude = excludeCheckBox.isChecked();
        excludeSimilarRadio.setEnabled(exclude);
        excludeCustomRadio.setEnabled(exclude);
        
        // Re-applies the radio exclusivity for whichever radio is checked, since the radios are
        // kept exclusive by hand in onExcludeChanged.
        if (excludeSimilarRadio.isChecked()) {
            onExcludeChanged(excludeSimilarRadio);
            
        } else if (excludeCustomRadio.isChecked()) {
            onExcludeChanged(excludeCustomRadio);
        }
        
        lengthText.setText(Integer.toString(getLength()));
        
        // Must follow the onExcludeChanged call: the custom-radio branch enables the edit box
        // without looking at the checkbox, and this line adds that condition.
        excludeCharsEdit.setEnabled(exclude && excludeCustomRadio.isChecked());
        
        // remove cached character lists
        clearCharCache();
        
        // regenerate the password
        updatePassword();
    }
    
    /**
     * Static bridge that lets the option listener classes reach the private onExcludeChanged.
     */
    static void excludeChanged(PasswordGeneratorActivity activity, CompoundButton buttonView) {
        activity.onExcludeChanged(buttonView);
    }
    
    /**
     * Keeps the two exclusion radios mutually exclusive. Checking "similar" clears "custom" and
     * disables the edit box. A change on "custom" clears "similar" and enables the box only while
     * "custom" is checked.
     */
    private void onExcludeChanged(CompoundButton buttonView) {
        if (buttonView == excludeSimilarRadio) {
            excludeCustomRadio.setChecked(false);
            excludeCharsEdit.setEnabled(false);
            
        } else if (buttonView == excludeCustomRadio) {
            excludeSimilarRadio.setChecked(false);
            excludeCharsEdit.setEnabled(excludeCustomRadio.isChecked());
        }
    }
    
    // make a random password and place it in the textbox
    final void updatePassword() {
        CharSequence password = generatePassword();
        // An empty result, for example when every character is excluded, clears the text and
        // disables both buttons so nothing empty can be returned.
        if (password.length() > 0) {
            passwordText.setText(password);
            useButton.setEnabled(true);
            refreshButton.setEnabled(true);
            
        } else {
            passwordText.setText("");
            useButton.setEnabled(false);
            refreshButton.setEnabled(false);
        }
    }
    
    // generate a random password based on the options the user selected
    private CharSequence generatePassword() {
        int length = getLength();
        
        boolean big = bigCharsToggle.isChecked();
        boolean small = smallCharsToggle.isChecked();
        boolean numeric = numericToggle.isChecked();
        boolean special = specialToggle.isChecked();
        
        // default option
        if (!big && !small && !numeric && !special) {
            numericToggle.setChecked(true);
            numeric = true;
        }
        
        // Returns the cached union if one exists, so the flags only matter after clearCharCache.
        char[] allowed = buildCharset(big, small, numeric, special);
        if (allowed.length == 0) return "";
        
        // Character rather than char, so that null marks a slot not yet filled.
        Character[] password = new Character[length];
        
        // place a random character from each selected class
        if (big) fillRandomSlot(getUpperChars(), password);
        if (small) fillRandomSlot(getLowerChars(), password);
        if (numeric) fillRandomSlot(getDigitChars(), password);
        if (special) fillRandomSlot(getSpecialChars(), password);
        
        for (int i = 0; i < length; i++) {
            if (password[i] == null) {
                // use a random allowed character
                password[i] = randomChar(allowed);
            }
        }
        
        StringBuilder sb = new StringBuilder();
        for (Character c : password) {
            sb.append(c);
        }
        return sb.toString();
    }
    
    /**
     * The seek bar starts at 0, so progress 0 gives the shortest password of 4 characters.
     */
    private int getLength() {
        return lengthSeekBar.getProgress() + 4;
    }
    
    /**
     * The isEnabled checks make exclusions apply only while the checkbox enables the radios.
     * Unchecking the box disables exclusion but keeps the radio choice. Custom text is used as
     * typed, and every character in it is excluded.
     */
    private String getExcludedChars() {
        if (excludeSimilarRadio.isEnabled() && excludeSimilarRadio.isChecked()) {
            return "018OoIl|";
            
        } else if (excludeCustomRadio.isEnabled() && excludeCustomRadio.isChecked()) {
            return excludeCharsEdit.getText().toString();
            
        } else { // no exclusion
            return "";
        }
    }
    
    /**
     * Ignores its arguments once allowedChars is cached, so callers must clear the cache when
     * toggles or exclusions change.
     */
    private char[] buildCharset(boolean big, boolean small, boolean numeric, boolean special) {
        if (allowedChars == null) {
            StringBuilder charset = new StringBuilder();
            
            if (big) appendChars(getUpperChars(), charset);
            if (small) appendChars(getLowerChars(), charset);
            if (numeric) appendChars(getDigitChars(), charset);
            if (special) appendChars(getSpecialChars(), charset);
            
            allowedChars = charset.toString().toCharArray();
        }
        return allowedChars;
    }
    
    private void appendChars(char[] chars, StringBuilder sb) {
        for (char c : chars) {
            sb.append(c);
        }
    }
    
    // randomly place one character from chars[] into password[]
    private void fillRandomSlot(char[] chars, Character[] password) {
        // A class whose characters are all excluded gets no guaranteed character.
        if (chars.length == 0) return;
        
        // Probes forward from a random slot and wraps around. For example, with length 4, if slot
        // 3 is taken and 3 is drawn, the character goes into slot 0.
        int slot = random.nextInt(password.length);
        while (password[slot] != null) {
            slot = (slot+1) % password.length;
        }
        password[slot] = randomChar(chars);
    }
    
    // pick a random character from chars[]
    private char randomChar(char[] chars) {
        int index = random.nextInt(chars.length);
        return chars[index];
    }
    
    private char[] getUpperChars() {
        if (upperChars == null) {
            upperChars = getCharRange('A', 'Z');
        }
        return upperChars;
    }
    
    private char[] getLowerChars() {
        if (lowerChars == null) {
            lowerChars = getCharRange('a', 'z');
        }
        return lowerChars;
    }
    
    private char[] getDigitChars() {
        if (digitChars == null) {
            digitChars = getCharRange('0', '9');
        }
        return digitChars;
    }
    
    /**
     * The four ASCII punctuation blocks around the digits and letters, 15 + 7 + 6 + 4 = 32
     * characters before exclusions.
     */
    private char[] getSpecialChars() {
        if (specialChars == null) {
            char[] c1 = getCharRange('!', '/');
            char[] c2 = getCharRange(':', '@');
            char[] c3 = getCharRange('[', '`');
            char[] c4 = getCharRange('{', '~');
            StringBuilder allSpecial = new StringBuilder();
            allSpecial.append(c1);
            allSpecial.append(c2);
            allSpecial.append(c3);
            allSpecial.append(c4);
            
            specialChars = allSpecial.toString().toCharArray();
        }
        return specialChars;
    }
    
    /**
     * Resets every cached class so the next getter rebuilds it with the current exclusions.
     */
    final void clearCharCache() {
        upperChars = null;
        lowerChars = null;
        digitChars = null;
        specialChars = null;
        allowedChars = null;
    }
    
    /**
     * Walks the inclusive range and skips any excluded character. The exclusions are read on every
     * call. Example: 'A'..'Z' with the similar-character set loses O and I, leaving 24 letters.
     */
    private char[] getCharRange(char from, char to) {
        String exclude = getExcludedChars();
        boolean hasExclusion = exclude.length() > 0;
        
        StringBuilder sb = new StringBuilder();
        for (char c = from; c <= to; c++) {
            if (hasExclusion) {
                if (exclude.indexOf(c) == -1) {
                    sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        
        return sb.toString().toCharArray();
    }
    
    /**
     * Mirrors detachListeners; the two must stay in step, and the text watcher is added rather
     * than set.
     */
    private void attachListeners() {
        lengthSeekBar.setOnSeekBarChangeListener(seekBarListener);
        
        bigCharsToggle.setOnCheckedChangeListener(toggleListener);
        smallCharsToggle.setOnCheckedChangeListener(toggleListener);
        numericToggle.setOnCheckedChangeListener(toggleListener);
        specialToggle.setOnCheckedChangeListener(toggleListener);
        
        excludeSimilarRadio.setOnCheckedChangeListener(radioListener);
        excludeCustomRadio.setOnCheckedChangeListener(radioListener);
        excludeCheckBox.setOnCheckedChangeListener(excludeListener);
        excludeCharsEdit.addTextChangedListener(textWatcher);
    }
    
    private void detachListeners() {
        lengthSeekBar.setOnSeekBarChangeListener(null);
        
        bigCharsToggle.setOnCheckedChangeListener(null);
        smallCharsToggle.setOnCheckedChangeListener(null);
        numericToggle.setOnCheckedChangeListener(null);
        specialToggle.setOnCheckedChangeListener(null);
        
        excludeSimilarRadio.setOnCheckedChangeListener(null);
        excludeCustomRadio.setOnCheckedChangeListener(null);
        excludeCheckBox.setOnCheckedChangeListener(null);
        excludeCharsEdit.removeTextChangedListener(textWatcher);
    }
}
