/*
 * Configurable dialog with a message line, up to three input fields, an optional checkbox and up
 * to three buttons (cancel, custom, OK). All of these sit in one layout and are shown or hidden by
 * the setters. Callers choose how many fields and buttons are visible, along with their input
 * types, lengths, hints and texts. They then read the trimmed field values when the inherited
 * mResultListener is told which button was pressed. Only cancel dismisses on its own; custom and
 * OK leave closing to the listener. The views are assigned in initView, so every setter and getter
 * must run after that.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;

public class ZkCommonDialog extends ZkBaseEditDialog implements View.OnClickListener {
	private TextView mTvMessage;
	private LinearLayout mLlInputFirst, mLlInputSecond, mLlInputThird;
	private Button mBtnCancel, mBtnCustom, mBtnOk;
	private EditText mEtFirst, mEtSecond, mEtThird;
	private LinearLayout mLlCheckBox;
	private CheckBox mCbCheckBox;
	private TextView mTvCheckText;
	private View mViewCancelLine, mViewCustomLine;
	/**
	 * Text of the first field just before its latest edit. The watcher from setEtDecimalPlaces
	 * saves it and restores it when an edit adds one decimal too many.
	 */
	private String discountStr;

	public ZkCommonDialog(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		mTvMessage = findViewById(R.id.tv_common_dialog_message);
		mLlInputFirst = findViewById(R.id.ll_common_dialog_input_first);
		mLlInputSecond = findViewById(R.id.ll_common_dialog_input_second);
		mLlInputThird = findViewById(R.id.ll_common_dialog_input_third);
		mEtFirst = findViewById(R.id.et_common_dialog_first);
		mEtSecond = findViewById(R.id.et_common_dialog_second);
		mEtThird = findViewById(R.id.et_common_dialog_third);
		mLlCheckBox = findViewById(R.id.ll_common_dialog_checkbox);
		mCbCheckBox = findViewById(R.id.cb_common_dialog_check_box);
		mTvCheckText = findViewById(R.id.tv_common_dialog_check_text);
		mBtnCancel = findViewById(R.id.btn_common_dialog_cancel);
		mViewCancelLine = findViewById(R.id.v_common_dialog_btn_cancel_line);
		mBtnCustom = findViewById(R.id.btn_common_dialog_custom);
		mViewCustomLine = findViewById(R.id.v_common_dialog_btn_custom_line);
		mBtnOk = findViewById(R.id.btn_common_dialog_ok);
	}

	@Override
	public void initListener() {
		mBtnCancel.setOnClickListener(this);
		mBtnCustom.setOnClickListener(this);
		mBtnOk.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Passes the first field to the inherited showInputMethod each time the dialog starts,
		// whether or not that field is visible.
		showInputMethod(mEtFirst);
	}

	@Override
	public void initData() {

	}

	@Override
	public int initLayout() {
		return R.layout.layout_common_edit_dialog;
	}

	/**
	 * Concatenates the parts and colours them: part 0 dark, part 1 green, part 2 dark again, with
	 * parts past the third appended uncoloured. end1 and end2 are cumulative end offsets: ("Delete
	 * ", "Bob", "?") gives lengths 7, 3 and 1, so the spans cover 0-7, 7-10 and 10-11. At least
	 * one part is required because message[0] is read unconditionally.
	 */
	public void setMessage(String... message) {
		int len = message.length;
		int end1 = 0;
		int end2 = 0;
		end1 = message[0].length();
		if (len >= 2) {
			end1 = end1 + message[1].length();
			if (len >= 3) {
				end2 = end1 + message[2].length();
			}
		}

		String str = "";
		for (String item : message) {
			str += item;
		}
		final SpannableStringBuilder style = new SpannableStringBuilder(str);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.clr_2A2A35));
		ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.clr_green_7AC143));
		style.setSpan(foregroundColorSpan, 0, message[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (len >= 2) {
			style.setSpan(foregroundColorSpan1, message[0].length(), end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			if (len >= 3) {
				// a span instance can only cover one range, so the third part needs its own
				ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.clr_2A2A35));
				style.setSpan(foregroundColorSpan2, end1, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
		}

		// Made visible here so the message shows even if it was hidden before.
		mTvMessage.setVisibility(View.VISIBLE);
		mTvMessage.setText(style);
	}

	/**
	 * Replaces the message with a string resource in red and plays the shake animation. Nothing
	 * here resets the red text colour afterwards.
	 */
	public void setErrorMessage(int errorMessage) {
		mTvMessage.setText(errorMessage);
		mTvMessage.setTextColor(Color.RED);
		Animation shake = AnimationUtils.loadAnimation(activity, R.anim.anim_shake);
		mTvMessage.startAnimation(shake);
	}

	public void setEtInputTypeAndLineNum(int type, int len) {
		setEtInputTyp(type);
		setDialogEtLineNum(len);
	}

	public void setEtInputTyp(int type) {
		setEtInputType(mEtFirst, type);
		setEtInputType(mEtSecond, type);
		setEtInputType(mEtThird, type);
	}

	/**
	 * Shows the first len input rows and hides the rest. Values outside 0 to 3 leave the current
	 * visibility unchanged.
	 */
	public void setDialogEtLineNum(int len) {
		switch (len) {
			case 0:
				mLlInputFirst.setVisibility(View.GONE);
				mLlInputSecond.setVisibility(View.GONE);
				mLlInputThird.setVisibility(View.GONE);
				break;
			case 1:
				mLlInputFirst.setVisibility(View.VISIBLE);
				mLlInputSecond.setVisibility(View.GONE);
				mLlInputThird.setVisibility(View.GONE);
				break;
			case 2:
				mLlInputFirst.setVisibility(View.VISIBLE);
				mLlInputSecond.setVisibility(View.VISIBLE);
				mLlInputThird.setVisibility(View.GONE);
				break;
			case 3:
				mLlInputFirst.setVisibility(View.VISIBLE);
				mLlInputSecond.setVisibility(View.VISIBLE);
				mLlInputThird.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * 1 shows only OK, 2 adds cancel, and 3 adds the custom button; each button's divider line
	 * follows it. Other values change nothing.
	 */
	public void setDialogBtnType(int type) {
		switch (type) {
			case 1:
				mBtnCancel.setVisibility(View.GONE);
				mViewCancelLine.setVisibility(View.GONE);
				mBtnCustom.setVisibility(View.GONE);
				mViewCustomLine.setVisibility(View.GONE);
				mBtnOk.setVisibility(View.VISIBLE);
				break;
			case 2:
				mBtnCancel.setVisibility(View.VISIBLE);
				mViewCancelLine.setVisibility(View.VISIBLE);
				mBtnCustom.setVisibility(View.GONE);
				mViewCustomLine.setVisibility(View.GONE);
				mBtnOk.setVisibility(View.VISIBLE);
				break;
			case 3:
				mBtnCancel.setVisibility(View.VISIBLE);
				mViewCancelLine.setVisibility(View.VISIBLE);
				mBtnCustom.setVisibility(View.VISIBLE);
				mViewCustomLine.setVisibility(View.VISIBLE);
				mBtnOk.setVisibility(View.VISIBLE);
				break;
		}

	}

	/**
	 * 设置自定义按钮文字
	 */
	public void setBtnCustomText(String str) {
		mBtnCustom.setText(str);
	}

	/**
	 * 设置右侧按钮文字
	 */
	public void setBtnRightText(String str) {
		mBtnOk.setText(str);
	}


	public void setEtFirstInputType(int type) {
		setEtInputType(mEtFirst, type);
	}

	public void setEtSecondInputType(int type) {
		setEtInputType(mEtSecond, type);
	}

	public void setEtThirdInputType(int type) {
		setEtInputType(mEtThird, type);
	}

	/**
	 * Applies the same type and maximum length to all three fields, visible or not.
	 */
	public void setAllEtTypeAndLength(int type, int len) {
		setEtInputTypeAndLength(mEtFirst, type, len);
		setEtInputTypeAndLength(mEtSecond, type, len);
		setEtInputTypeAndLength(mEtThird, type, len);
	}

	public void setEtFirstInputTypeAndLength(int type, int len) {
		setEtInputTypeAndLength(mEtFirst, type, len);
	}

	public void setEtSecondInputTypeAndLength(int type, int len) {
		setEtInputTypeAndLength(mEtSecond, type, len);
	}

	public void setEtThirdTypeAndLength(int type, int len) {
		setEtInputTypeAndLength(mEtThird, type, len);
	}

	/**
	 * setFilters replaces any existing filters, so a later length call overrides an earlier one
	 * rather than stacking.
	 */
	private void setEtInputTypeAndLength(EditText et, int type, int len) {
		setEtInputType(et, type);
		et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
	}

	/**
	 * Only the exact numeric-password combination gets masking and a digits-only key listener
	 * before the type is applied. Any other type goes straight to setInputType.
	 */
	private void setEtInputType(EditText et, int type) {
		if (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
			et.setTypeface(Typeface.DEFAULT);
			et.setTransformationMethod(new PasswordTransformationMethod());
			et.setTransformationMethod(PasswordTransformationMethod.getInstance());
			DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance("0123456789");
			et.setKeyListener(digitsKeyListener);
		}
		et.setInputType(type);
	}

	/**
	 * 设置输入框提示语
	 */
	public void setEditHint(int... hints) {
		// A null array is ignored. One to three ids fill the fields in order; any other count,
		// including more than three, sets no hint.
		if (null == hints) {
			return;
		}
		switch (hints.length) {
			case 1:
				mEtFirst.setHint(hints[0]);
				break;
			case 2:
				mEtFirst.setHint(hints[0]);
				mEtSecond.setHint(hints[1]);
				break;
			case 3:
				mEtFirst.setHint(hints[0]);
				mEtSecond.setHint(hints[1]);
				mEtThird.setHint(hints[2]);
				break;
		}
	}

	/**
	 * Sets the same pixel width on all three fields.
	 */
	public void setEditWidth(int width) {
		mEtFirst.setWidth(width);
		mEtSecond.setWidth(width);
		mEtThird.setWidth(width);
	}

	/**
	 * 显示复选框提示文描述
	 */
	public void setCheckBox(String str) {
		// Reveals the checkbox row, which stays visible once shown; its checked state is read with
		// getCheckBoxState.
		mLlCheckBox.setVisibility(View.VISIBLE);
		mTvCheckText.setText(str);
	}

	/**
	 * 获取复选框状态
	 */
	public boolean getCheckBoxState() {
		return mCbCheckBox.isChecked();
	}

	@Override
	public void onClick(View v) {
		// Cancel notifies the listener and then dismisses. Custom and OK only notify, leaving the
		// dialog open until the listener dismisses it.
		if (v == mBtnCancel) {
			if (mResultListener != null) {
				mResultListener.cancel();
			}
			dismiss();
		} else if (v == mBtnCustom) {
			if (mResultListener != null) {
				mResultListener.custom();
			}
		} else if (v == mBtnOk) {
			if (mResultListener != null) {
				mResultListener.success();
			}
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}


	/**
	 * 设置EditText的保留小数点位数
	 *
	 * @param decimalPlaces 要保留的小数点位数
	 */
	public void setEtDecimalPlaces(final int decimalPlaces) {
		// Adds a watcher to the first field only, and each call adds another one.
		// beforeTextChanged saves the old text, and onTextChanged restores it when the fraction
		// after the dot reaches decimalPlaces + 1 digits. With 2 places, typing 5 into "3.14"
		// gives "3.145", whose fraction has 3 digits, so the text reverts to "3.14" and the cursor
		// moves to the end.
		mEtFirst.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String content = s.toString().trim();
				if (!TextUtils.isEmpty(content) && content.contains(".")) {
					String[] split = content.split("\\.");
					if (split.length > 1) {
						String decimal = split[1];
						if (!TextUtils.isEmpty(decimal) && decimal.length() == decimalPlaces + 1) {
							// This setText fires the watcher again, but the restored text is short
							// enough that it does not revert a second time.
							mEtFirst.setText(discountStr);
							try {
								String string = mEtFirst.getText().toString().trim();
								mEtFirst.setSelection(string.length());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int before, int count) {
				discountStr = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * 设置第一个输入框的输入类型
	 */
	public void setKeyListener(String keyListenerStr) {
		// Replaces the first field's key listener so only the characters in keyListenerStr can be
		// typed.
		if (mEtFirst != null) {
			mEtFirst.setKeyListener(DigitsKeyListener.getInstance(keyListenerStr));
		}
	}

	public void setEtFirstText(String str) {
		// Moves the cursor to the end of the new text.
		mEtFirst.setText(str);
		mEtFirst.setSelection(mEtFirst.getText().length());
	}

	public void setEtSecondText(String str) {
		mEtSecond.setText(str);
		mEtSecond.setSelection(mEtSecond.getText().length());
	}

	public void setEtThirdText(String str) {
		mEtThird.setText(str);
		mEtThird.setSelection(mEtThird.getText().length());
	}

	public String getEtFirstInput() {
		return getEtInput(mEtFirst);
	}

	public String getEtSecondInput() {
		return getEtInput(mEtSecond);
	}

	public String getEtThirdInput() {
		return getEtInput(mEtThird);
	}

	/**
	 * Trims leading and trailing whitespace, so a field of spaces reads as empty.
	 */
	private String getEtInput(EditText et) {
		return et.getText().toString().trim();
	}
}
