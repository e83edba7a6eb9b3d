/*
 * Lets the user pick a cipher in three dependent steps (algorithm, then block mode, then key
 * length), each narrowed to what SessionManager reports as supported. onCreate loads a mode table
 * per algorithm and enables only algorithms whose table is non-empty. populateModes fills the
 * spinner and updateKeySizes sets the key-size buttons, and both read back the checked algorithm
 * button. The spinner holds only labels, so populateModes and selectedModeKeys must keep the same
 * CBC, CFB, OFB, ECB order. onBtnNextClick stores the chosen CipherSpec in SessionState and opens
 * ChoosePasswordActivity.
 */
package org.elbetra.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.elbetra.data.cipher.Algorithm;
import org.elbetra.data.cipher.BlockMode;
import org.elbetra.data.cipher.CipherSpec;
import org.elbetra.data.cipher.KeyLength;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.resources.ResourceIds;
import org.elbetra.ui.state.SessionState;

public class ChooseCustomAlgorithmActivity extends AbstractChoosePasswordActivity {

  private RadioButton aesButton;
  private RadioButton blowfishButton;
  /**
   * Package-private, like the two groups below, so classes in the same package can reach them
   * without accessors.
   */
  RadioButton desedeButton;

  private RadioButton keySize128Button;
  private RadioButton keySize192Button;
  private RadioButton keySize256Button;
  private RadioButton keySize112Button;
  private RadioButton keySize168Button;

  RadioGroup keySizeGroup;
  RadioGroup desedeKeySizeGroup;

  private Spinner modeSpinner;

  /**
   * Tables from block mode to key length to spec, filled once in onCreate; a mode that is absent
   * or maps to an empty table is left out of the spinner.
   */
  private Map<BlockMode, Map<KeyLength, CipherSpec>> aesModes;
  private Map<BlockMode, Map<KeyLength, CipherSpec>> blowfishModes;
  private Map<BlockMode, Map<KeyLength, CipherSpec>> desedeModes;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(Layout.activity_choose_custom_encryption_algorithm);
    TextView title = (TextView) findViewById(Id.actionText);
    title.setText(ResourceIds.title_choose_custom_encryption_algorithm);

    // Listeners are attached before updateAlgorithmAvailability checks a default button, so that
    // first check also reaches the group's change listener.
    RadioGroup algGroup = (RadioGroup) findViewById(Id.radioGroupAlgorithm);
    algGroup.setOnCheckedChangeListener(new CustomAlgorithmModeChangeListener(this));
    aesButton = (RadioButton) findViewById(Id.radioAlgorithmAes);
    blowfishButton = (RadioButton) findViewById(Id.radioAlgorithmBlowfish);
    desedeButton = (RadioButton) findViewById(Id.radioAlgorithmDESede);

    keySizeGroup = (RadioGroup) findViewById(Id.radioGroupKeySize);
    desedeKeySizeGroup = (RadioGroup) findViewById(Id.radioGroupDesedeKeySize);

    keySize128Button = (RadioButton) findViewById(Id.radioAlgorithmKeySize128);
    keySize192Button = (RadioButton) findViewById(Id.radioAlgorithmKeySize192);
    keySize256Button = (RadioButton) findViewById(Id.radioAlgorithmKeySize256);
    keySize112Button = (RadioButton) findViewById(Id.radioAlgorithmKeySize112);
    keySize168Button = (RadioButton) findViewById(Id.radioAlgorithmKeySize168);

    modeSpinner = (Spinner) findViewById(Id.modeOfOperation);
    modeSpinner.setOnItemSelectedListener(new CustomAlgorithmSpinnerListener(this));

    SessionManager sessionManager = SessionManager.getInstance();
    aesModes = sessionManager.getSupportedModes(Algorithm.AES);
    blowfishModes = sessionManager.getSupportedModes(Algorithm.Blowfish);
    desedeModes = sessionManager.getSupportedModes(Algorithm.DESede);

    updateAlgorithmAvailability();
  }

  /**
   * Throws when no algorithm has any supported mode; otherwise disables the unsupported ones and,
   * if none is checked, checks the first enabled in AES, Blowfish, DESede order.
   */
  private void updateAlgorithmAvailability() {
    if (aesModes.isEmpty() && blowfishModes.isEmpty() && desedeModes.isEmpty()) {
      throw new IllegalStateException("No encryption algorithm available.");
    }
    setButtonAvailable(aesButton, !aesModes.isEmpty());
    setButtonAvailable(blowfishButton, !blowfishModes.isEmpty());
    setButtonAvailable(desedeButton, !desedeModes.isEmpty());
    selectFirstEnabled(aesButton, blowfishButton, desedeButton);
  }

  /**
   * Expects an algorithm to be checked, since selectedAlgorithmModes returns null otherwise. For
   * example, Blowfish with only CBC and ECB gives two items at positions 0 and 1; an algorithm
   * with no usable mode throws.
   */
  final void populateModes() {
    Map<BlockMode, Map<KeyLength, CipherSpec>> modes = selectedAlgorithmModes();
    Resources r = getResources();
    List<String> values = new ArrayList<String>();
    if (isModeAvailable(BlockMode.CBC, modes)) {
      values.add(r.getString(ResourceIds.lbl_cipher_mode_CBC));
    }
    if (isModeAvailable(BlockMode.CFB, modes)) {
      values.add(r.getString(ResourceIds.lbl_cipher_mode_CFB));
    }
    if (isModeAvailable(BlockMode.OFB, modes)) {
      values.add(r.getString(ResourceIds.lbl_cipher_mode_OFB));
    }
    if (isModeAvailable(BlockMode.ECB, modes)) {
      values.add(r.getString(ResourceIds.lbl_cipher_mode_ECB));
    }
    if (values.isEmpty()) {
      throw new IllegalStateException("No Mode of operation is available.");
    }
    ArrayAdapter<String> modeOperations = new ArrayAdapter<String>(this, Layout.spinner_item, values);
    modeOperations.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    modeSpinner.setAdapter(modeOperations);
  }

  /**
   * A default goes only to the enabled group: 256, then 192, then 128 for the general group, and
   * 168, then 112 for DESede; a check still on an enabled button is kept.
   */
  final void updateKeySizes() {
    Map<KeyLength, CipherSpec> keySizes = selectedModeKeys();
    setButtonAvailable(keySize128Button, keySizes.containsKey(KeyLength.LENGTH_128));
    setButtonAvailable(keySize192Button, keySizes.containsKey(KeyLength.LENGTH_192));
    setButtonAvailable(keySize256Button, keySizes.containsKey(KeyLength.LENGTH_256));
    setButtonAvailable(keySize112Button, keySizes.containsKey(KeyLength.LENGTH_112));
    setButtonAvailable(keySize168Button, keySizes.containsKey(KeyLength.LENGTH_168));
    if (keySizeGroup.isEnabled()) {
      selectFirstEnabled(keySize256Button, keySize192Button, keySize128Button);
    }
    if (desedeKeySizeGroup.isEnabled()) {
      // 168 bit is the default
      selectFirstEnabled(keySize168Button, keySize112Button);
    }
  }

  private boolean isModeAvailable(BlockMode mode, Map<BlockMode, Map<KeyLength, CipherSpec>> modes) {
    return modes.get(mode) != null && !(modes.get(mode).isEmpty());
  }

  /**
   * Keeps any existing check; otherwise checks the first enabled button in argument order, and
   * checks nothing if all are disabled.
   */
  private void selectFirstEnabled(RadioButton... buttons) {
    for (RadioButton button : buttons) {
      if (button.isChecked()) {
        return;
      }
    }
    for (RadioButton button : buttons) {
      if (button.isEnabled()) {
        button.setChecked(true);
        return;
      }
    }
  }

  /**
   * Tests AES first; returns null when no algorithm button is checked.
   */
  private Map<BlockMode, Map<KeyLength, CipherSpec>> selectedAlgorithmModes() {
    Map<BlockMode, Map<KeyLength, CipherSpec>> modes = null;
    if (aesButton.isChecked()) {
      modes = aesModes;
    } else if (blowfishButton.isChecked()) {
      modes = blowfishModes;
    } else if (desedeButton.isChecked()) {
      modes = desedeModes;
    }
    return modes;
  }

  /**
   * Maps the spinner position back to a mode by skipping absent ones. With CBC absent, 0 becomes 1
   * (CFB); with CBC and CFB absent, 0 becomes 2 (OFB). ECB needs no check because no mode follows
   * it. Position -1 takes no shift and throws.
   */
  private Map<KeyLength, CipherSpec> selectedModeKeys() {
    Map<BlockMode, Map<KeyLength, CipherSpec>> modes = selectedAlgorithmModes();
    Map<KeyLength, CipherSpec> cbc = modes.get(BlockMode.CBC);
    Map<KeyLength, CipherSpec> cfb = modes.get(BlockMode.CFB);
    Map<KeyLength, CipherSpec> ofb = modes.get(BlockMode.OFB);
    Map<KeyLength, CipherSpec> ecb = modes.get(BlockMode.ECB);

    int selectedMode = modeSpinner.getSelectedItemPosition();
    // The spinner lists only the available modes, so each missing one before it shifts the position.
    if (cbc == null && selectedMode >= 0) selectedMode++;
    if (cfb == null && selectedMode >= 1) selectedMode++;
    if (ofb == null && selectedMode >= 2) selectedMode++;
    Map<KeyLength, CipherSpec> keys;
    // Any value above 3 after shifting also throws.
    switch (selectedMode) {
      case -1:
        throw new IllegalStateException("Invalid Mode of operation is selected.");
      case 0:
        keys = cbc;
        break;
      case 1:
        keys = cfb;
        break;
      case 2:
        keys = ofb;
        break;
      case 3:
        keys = ecb;
        break;
      default:
        throw new IllegalStateException("Invalid Mode of operation is selected.");
    }
    return keys;
  }

  /**
   * Disabling also unchecks, so selectFirstEnabled picks a new default instead of keeping a choice
   * that is no longer offered.
   */
  private void setButtonAvailable(RadioButton button, boolean available) {
    button.setEnabled(available);
    if (!available) {
      button.setChecked(false);
    }
  }

  /**
   * Uses the first button that is both enabled and checked, tested 128, 192, 256, 112, 168, and
   * throws if none qualifies.
   */
  public void onBtnNextClick(View view) {
    Map<KeyLength, CipherSpec> keys = selectedModeKeys();
    CipherSpec selectedSpec;
    if (isButtonSelected(keySize128Button)) {
      selectedSpec = keys.get(KeyLength.LENGTH_128);
    } else if (isButtonSelected(keySize192Button)) {
      selectedSpec = keys.get(KeyLength.LENGTH_192);
    } else if (isButtonSelected(keySize256Button)) {
      selectedSpec = keys.get(KeyLength.LENGTH_256);
    } else if (isButtonSelected(keySize112Button)) {
      selectedSpec = keys.get(KeyLength.LENGTH_112);
    } else if (isButtonSelected(keySize168Button)) {
      selectedSpec = keys.get(KeyLength.LENGTH_168);
    } else {
      throw new IllegalStateException("Could not get Encryption Algorithm key length.");
    }
    SessionState.getInstance().setCipherSpec(selectedSpec);
    startActivity(new Intent(this, ChoosePasswordActivity.class));
  }

  /**
   * Needs both flags, so a disabled button never counts as the choice.
   */
  private boolean isButtonSelected(RadioButton button) {
    return button.isEnabled() && button.isChecked();
  }

}
