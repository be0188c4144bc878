/*
 * Drives a button-based calculator screen: digit, operator, bracket and percent buttons append to
 * a formula shown in show_input_tv, and the equals button evaluates it into contentBox. Evaluation
 * first collapses each bracket pair with a character stack (evaluate), then reduces the flat text
 * one binary operation at a time (evaluateFlat, extractOperand, applyBinaryOp, parseOperand).
 * Every edit is mirrored into the last HistoryResult of historyList and pushed to a RecyclerView
 * adapter. The resultShown flag ties the steps together: it is set by a successful equals, blocks
 * a second evaluation, and makes the next edit start a new history entry.
 */
package com.vr9.cv62.tvl.more.calculator;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.HistoryResult;

import app.ui.more.calculator.history.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.Stack;

//实现接口可以重写onClick方法
@SuppressLint("NonConstantResourceId")
public class CalculatorActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.one_btn)
    public Button btn_one;
    @BindView(R.id.two_btn)
    public Button btn_two;
    @BindView(R.id.three_btn)
    public Button btn_three;
    @BindView(R.id.four_btn)
    public Button btn_four;
    @BindView(R.id.five_btn)
    public Button btn_five;
    @BindView(R.id.six_btn)
    public Button btn_six;
    @BindView(R.id.seven_btn)
    public Button btn_seven;
    @BindView(R.id.eight_btn)
    public Button btn_eight;
    @BindView(R.id.nine_btn)
    public Button btn_nine;
    @BindView(R.id.zero_btn)
    public Button btn_zero;
    @BindView(R.id.del_btn)
    public Button btn_del;//删除最后一个字符
    @BindView(R.id.c_btn)
    public Button btn_clear;//清空
    @BindView(R.id.percent)
    public Button btn_percent;//百分号按钮
    @BindView(R.id.divide_btn)
    public Button btn_divide;
    @BindView(R.id.multiply_btn)
    public Button btn_multiply;
    @BindView(R.id.sub_btn)
    public Button btn_subtract;
    @BindView(R.id.add_btn)
    public Button btn_add;
    @BindView(R.id.point_btn)
    public Button btn_point;
    @BindView(R.id.equal_btn)
    public Button btn_equal;
    @BindView(R.id.btn_leftBracket)
    public Button btn_leftBracket;
    @BindView(R.id.btn_rightBracket)
    public Button btn_rightBracket;
    /**
     * contentBox holds the result line ("0" or "=value") and show_input_tv the formula; the two
     * swap text size and color when a result is shown and again when new input starts.
     */
    @BindView(R.id.content_box)
    public TextView contentBox;
    @BindView(R.id.show_input_tv)
    public TextView show_input_tv;
    @BindView(R.id.rc)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    //是否已显示计算结果
    public boolean resultShown = false;

    /**
     * The last element is always the entry being edited; earlier elements are finished
     * calculations. The list is never empty once initView has run, so the size() - 1 lookups below
     * rely on that.
     */
    public ArrayList<HistoryResult> historyList = new ArrayList<>();
    public HistoryAdapter historyAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_calculator;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        // Seeds the first history entry before the adapter is built, so the adapter starts with
        // the entry that the first key press will fill.
        historyList.add(new HistoryResult());
        setupRecyclerView();
        bindButtonListeners();

        // The back arrow has its own listener; it is not registered with this activity's onClick
        // in bindButtonListeners.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        // The adapter is given the same list object that onClick and the edit methods later
        // mutate; each change is followed by setHistory to refresh it.
        historyAdapter = new HistoryAdapter(this, historyList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(historyAdapter);
    }

    /**
     * Routes the 21 keypad buttons to onClick, which tells them apart by view id.
     */
    public final void bindButtonListeners() {
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);
        btn_three.setOnClickListener(this);
        btn_four.setOnClickListener(this);
        btn_five.setOnClickListener(this);
        btn_six.setOnClickListener(this);
        btn_seven.setOnClickListener(this);
        btn_eight.setOnClickListener(this);
        btn_nine.setOnClickListener(this);
        btn_zero.setOnClickListener(this);
        btn_percent.setOnClickListener(this);
        btn_divide.setOnClickListener(this);
        btn_multiply.setOnClickListener(this);
        btn_subtract.setOnClickListener(this);
        btn_point.setOnClickListener(this);
        btn_equal.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_del.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        btn_rightBracket.setOnClickListener(this);
        btn_leftBracket.setOnClickListener(this);
    }

    /**
     * 重写onClick方法捕获按钮点击事件
     *
     * @param v 即onClick的传入参数view对象
     */
    @Override
    public void onClick(View v) {
        // Keys that add text set current and fall through to appendInput at the end; delete, clear
        // and equals do their own work and return early.
        String current;
        switch (v.getId()) {
            case R.id.add_btn:
                // Before an operator is appended, any operators already at the end are stripped by
                // dropLastToken, so a new operator replaces a trailing one: "12＋" then × gives
                // "12×". Single-character input is left as it is.
                if (show_input_tv.getText().toString().length() > 1) {
                    String lastChar = show_input_tv.getText().toString().substring(show_input_tv.getText().toString().length() - 1, show_input_tv.getText().toString().length());
                    show_input_tv.setText(dropLastToken(lastChar, show_input_tv.getText().toString()));
                }
                current = "＋";
                break;
            case R.id.sub_btn:
                if (show_input_tv.getText().toString().length() > 1) {
                    String lastChar = show_input_tv.getText().toString().substring(show_input_tv.getText().toString().length() - 1, show_input_tv.getText().toString().length());
                    show_input_tv.setText(dropLastToken(lastChar, show_input_tv.getText().toString()));
                }
                current = "－";
                break;
            case R.id.multiply_btn:
                if (show_input_tv.getText().toString().length() > 1) {
                    String lastChar = show_input_tv.getText().toString().substring(show_input_tv.getText().toString().length() - 1, show_input_tv.getText().toString().length());
                    show_input_tv.setText(dropLastToken(lastChar, show_input_tv.getText().toString()));
                }
                current = "×";
                break;
            case R.id.divide_btn:
                if (show_input_tv.getText().toString().length() > 1) {
                    String lastChar = show_input_tv.getText().toString().substring(show_input_tv.getText().toString().length() - 1, show_input_tv.getText().toString().length());
                    show_input_tv.setText(dropLastToken(lastChar, show_input_tv.getText().toString()));
                }
                current = "÷";
                break;
            // Percent strips trailing operators the same way, without the length check, so "50＋"
            // then % gives "50%".
            case R.id.percent:
                String lastChar = show_input_tv.getText().toString().substring(show_input_tv.getText().toString().length() - 1, show_input_tv.getText().toString().length());
                show_input_tv.setText(dropLastToken(lastChar, show_input_tv.getText().toString()));
                current = "%";
                break;
            case R.id.del_btn:
                deleteLastChar();
                return;
            case R.id.c_btn:
                clearInput();
                return;
            case R.id.equal_btn:
                // A result already on screen is not evaluated again; the next digit, delete or
                // clear resets this flag.
                if (resultShown) {
                    return;
                }
                // An empty formula is evaluated as "0" and the display is switched to result
                // style.
                if (show_input_tv.getText().toString().length() < 1) {
                    show_input_tv.setText("0");
                    contentBox.setText("0");
                    contentBox.setTextColor(Color.BLACK);
                    show_input_tv.setTextColor(Color.GRAY);
                    show_input_tv.setTextSize(20);
                    contentBox.setTextSize(36);
                }
                // Formulas over 50 characters are refused with a toast and nothing is evaluated or
                // recorded.
                if (show_input_tv.getText().toString().length() > 50) {
                    Toast.makeText(CalculatorActivity.this, "计算式过长，无法计算！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    try {
                        // On success the result is shown as "=" plus Double.toString, e.g. "=7.0",
                        // the result line becomes large and black and the formula small and gray.
                        double result = evaluate(show_input_tv.getText().toString());
                        contentBox.setText("=" + Double.toString(result));
                        contentBox.setTextColor(Color.BLACK);
                        show_input_tv.setTextColor(Color.GRAY);
                        show_input_tv.setTextSize(20);
                        contentBox.setTextSize(36);
                        resultShown = true;
                        // The finished formula and its "=value" text are stored in the current
                        // entry; the true flag passed to setHistory is used only here, after a
                        // successful evaluation.
                        historyList.get(historyList.size() - 1).setFormula(show_input_tv.getText().toString());
                        historyList.get(historyList.size() - 1).setResult(contentBox.getText().toString());
                        historyAdapter.setHistory(historyList, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CalculatorActivity.this, "您输入的表达式有误！", Toast.LENGTH_SHORT).show();
                    }
                }
                recyclerView.scrollToPosition(historyList.size() - 1);
                return;
            case R.id.one_btn:
                current = "1";
                break;
            case R.id.two_btn:
                current = "2";
                break;
            case R.id.three_btn:
                current = "3";
                break;
            case R.id.four_btn:
                current = "4";
                break;
            case R.id.five_btn:
                current = "5";
                break;
            case R.id.six_btn:
                current = "6";
                break;
            case R.id.seven_btn:
                current = "7";
                break;
            case R.id.eight_btn:
                current = "8";
                break;
            case R.id.nine_btn:
                current = "9";
                break;
            case R.id.zero_btn:
                current = "0";
                break;
            case R.id.point_btn:
                current = ".";
                break;
            case R.id.btn_rightBracket:
                current = ")";
                break;
            case R.id.btn_leftBracket:
                current = "(";
                break;
            case R.id.iv_back:
                finish();
                return;
            default:
                return;
        }
        // Only digit, point, bracket, operator and percent keys reach this line.
        appendInput(current);
    }

    /**
     * 计算表达式，先计算括号内的部分
     *
     * @return 计算结果
     */
    public final double evaluate(String expression) throws Exception {
        // Each ")" pops characters back to its "(", evaluates that flat text and pushes the
        // result's characters back, so nested brackets collapse from the inside out. Example
        // "2(3＋1)": the stack holds "2×(3＋1", the ")" turns it into "2×4.0", and evaluateFlat
        // returns 8.0.
        char[] tokens = expression.toCharArray();
        // 字符栈
        Stack<Character> values = new Stack<Character>();

        char previous = 0;
        for (char token : tokens) {
            if (token == ')') {
                // 有括号先去括号
                StringBuffer sbt = new StringBuffer("");
                // Characters come off the stack in reverse order, so the buffer holds the
                // bracket's contents backwards until it is reversed below.
                while (values.peek() != '(') {
                    sbt.append(values.pop());
                }
                values.pop();// pop '('
                String sbtString = sbt.reverse().toString();
                double subResult = evaluateFlat(sbtString);
                // A negative result is written by Double.toString with an ASCII "-", not the
                // full-width "－" operator, so it is later read as part of the number and not as a
                // subtraction.
                char[] subChar = Double.toString(subResult).toCharArray();
                for (char subc : subChar)
                    values.push(subc);

            } else {
                // A number or bracket right before a bracket, or a bracket right before a number,
                // multiplies: "2(3＋1)" and "(3＋1)2" become "2×(3＋1)" and "4.0×2".
                boolean afterNumber = Character.isDigit(previous) || previous == '%' || previous == ')';
                if ((token == '(' && afterNumber) || (previous == ')' && Character.isDigit(token))) {
                    values.push('×');
                }
                values.push(token);
            }
            previous = token;
        }
        // Iterating a Stack walks it from bottom to top, so this rebuilds the remaining text in
        // its typed order.
        StringBuffer sbt = new StringBuffer("");
        for (Character ch : values) {
            sbt.append(ch.charValue());
        }
        return evaluateFlat(sbt.toString());
    }

    /**
     * 由运算符号获取操作数
     */
    public final String extractOperand(String expression, int opr) {
        // Walks left and right from the operator at index opr until each side meets another of the
        // four operators or the end of the text, and returns that one-operation slice. Example:
        // "1＋2×3" with opr 3 stops left at the "＋" at index 1 and right at length 5, giving "2×3".
        boolean isPre = false;
        boolean isBack = false;
        int leftOpr = opr;
        int rightOpr = opr;
        while (!isPre || !isBack) {
            if (!isPre) {
                leftOpr--;
            }
            if (!isBack) {
                rightOpr++;
            }
            // Index 0 is included in the slice; an operator found on the left is excluded by
            // moving one step back to the right.
            if (leftOpr == 0 || expression.charAt(leftOpr) == '＋' || expression.charAt(leftOpr) == '－'
                    || expression.charAt(leftOpr) == '×' || expression.charAt(leftOpr) == '÷') {
                if (leftOpr != 0) {
                    leftOpr++;
                }
                isPre = true;
            }
            // The right end is exclusive in substring, so the operator or the end of the text
            // found here is not included.
            if (rightOpr == expression.length() || expression.charAt(rightOpr) == '＋'
                    || expression.charAt(rightOpr) == '－' || expression.charAt(rightOpr) == '×'
                    || expression.charAt(rightOpr) == '÷') {
                isBack = true;
            }
        }
        return expression.substring(leftOpr, rightOpr);
    }

    /**
     * 计算不含括号的表达式，先乘除后加减
     */
    public final double evaluateFlat(String expression) throws Exception {
        // Text where ＋ or － sits next to × or ÷, such as "2×－3", is rejected, so a leading minus
        // cannot be used on a multiplied or divided operand.
        if (expression.contains("＋×") || expression.contains("－×") || expression.contains("×＋")
                || expression.contains("×－") || expression.contains("＋÷") || expression.contains("－÷")
                || expression.contains("÷＋") || expression.contains("÷－")) {
            throw new Exception("计算错误！");
        }
        int multi = expression.indexOf("×");
        int divide = expression.indexOf("÷");
        int plus = expression.indexOf("＋");
        int minus = expression.indexOf("－");
        // Base case: no operator is left, so the text is a single number, which may end in %. A
        // negative intermediate such as "-5.0" ends here too.
        if (multi == -1 && divide == -1 && plus == -1 && minus == -1) {
            return parseOperand(expression);
        }
        String val = "";
        // Picks the first × or ÷ if either is present, and only then the first ＋ or －, giving
        // multiplication and division precedence and left-to-right order within each pair.
        if (multi != -1 && (divide == -1 || multi < divide)) {
            val = extractOperand(expression, multi);
        } else if (divide != -1 && (multi == -1 || divide < multi)) {
            val = extractOperand(expression, divide);
        } else if (plus != -1 && (minus == -1 || plus < minus)) {
            val = extractOperand(expression, plus);
        } else if (minus != -1 && (plus == -1 || minus < plus)) {
            val = extractOperand(expression, minus);
        } else {
            throw new Exception("计算错误！");
        }
        // The slice is replaced by its value and the shorter text is reduced again. Example
        // "1＋2×3": "2×3" becomes "1＋6.0", then "7.0", which has no operator left and parses as
        // 7.0.
        return evaluateFlat(expression.replaceFirst(val, Double.toString(applyBinaryOp(val))));
    }

    /**
     * 计算单个二元运算
     */
    public final double applyBinaryOp(String val) {
        // The slice from extractOperand holds one operator, so the order of these checks does not
        // change which one is split on. Division is on doubles, so a zero divisor yields Infinity
        // or NaN instead of an exception.
        String left = "";
        String op = "";
        String right = "";
        if (val.indexOf("＋") != -1) {
            left = val.substring(0, val.indexOf("＋"));
            op = "＋";
            right = val.substring(val.indexOf("＋") + 1);
        } else if (val.indexOf("－") != -1) {
            left = val.substring(0, val.indexOf("－"));
            op = "－";
            right = val.substring(val.indexOf("－") + 1);
        } else if (val.indexOf("×") != -1) {
            left = val.substring(0, val.indexOf("×"));
            op = "×";
            right = val.substring(val.indexOf("×") + 1);
        } else if (val.indexOf("÷") != -1) {
            left = val.substring(0, val.indexOf("÷"));
            op = "÷";
            right = val.substring(val.indexOf("÷") + 1);
        }
        double result = 0;
        switch (op) {
            case "＋":
                result = parseOperand(left) + parseOperand(right);
                break;
            case "－":
                result = parseOperand(left) - parseOperand(right);
                break;
            case "×":
                result = parseOperand(left) * parseOperand(right);
                break;
            case "÷":
                result = parseOperand(left) / parseOperand(right);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 解析操作数，末尾的百分号表示除以100：例如 "50%" 为 0.5
     */
    public final double parseOperand(String number) {
        if (number.endsWith("%")) {
            return Double.parseDouble(number.substring(0, number.length() - 1)) / 100;
        }
        // Empty or non-numeric text, such as an operand left empty by adjacent operators, makes
        // Double.parseDouble throw NumberFormatException, which reaches the catch in onClick.
        return Double.parseDouble(number);
    }

    /**
     * Strips operators from the end one at a time, checking each new last character: "12＋×"
     * becomes "12＋", then "12". Anything ending in a digit, point, bracket or % is returned
     * unchanged.
     */
    public final String dropLastToken(String c, String expression) {
        if (c.equals("＋") || c.equals("－") || c.equals("×") || c.equals("÷")) {
            String removedLast = expression.substring(0, expression.length() - 1);
            return dropLastToken(removedLast.substring(removedLast.length() - 1, removedLast.length()), removedLast);
        } else {
            return expression;
        }
    }

    //清除显示的表达式
    public final void clearInput() {
        // After a result the finished entry is kept, and the cleared input starts a new one.
        if (resultShown) {
            historyList.add(new HistoryResult());
            resultShown = false;
            contentBox.setText("0");
        }
        // "0" stands for an empty formula; appendInput replaces it instead of appending to it.
        show_input_tv.setText("0");
        contentBox.setTextColor(getResources().getColor(R.color.black));
        // Clearing also rewrites the current history entry.
        historyList.get(historyList.size() - 1).setFormula(show_input_tv.getText().toString());
        historyList.get(historyList.size() - 1).setResult(contentBox.getText().toString());
        historyAdapter.setHistory(historyList, false);
    }

    /**
     * 删除表达式最后一个字符
     */
    public final void deleteLastChar() {
        // After a result the finished entry is kept, and the edited formula starts a new one that
        // equals evaluates.
        if (resultShown) {
            historyList.add(new HistoryResult());
            resultShown = false;
            contentBox.setText("0");
        }
        String inputContent = show_input_tv.getText().toString();
        // Longer formulas lose their last character; a single character, including the "0"
        // placeholder, becomes "0" again.
        if (inputContent.length() > 1) {
            String result = inputContent.substring(0, inputContent.length() - 1);//表达式减去最后一个字符
            show_input_tv.setText(result);
            if (result.length() < 1) {
                show_input_tv.setText("0");
            }
        } else {
            show_input_tv.setText("0");
            contentBox.setTextColor(getResources().getColor(R.color.black));
        }
        // The edit is mirrored into the last history entry.
        historyList.get(historyList.size() - 1).setFormula(show_input_tv.getText().toString());
        historyList.get(historyList.size() - 1).setResult(contentBox.getText().toString());
        historyAdapter.setHistory(historyList, false);
    }

    /**
     * 输入字符
     *
     * @param string 按钮标记
     */
    public final void appendInput(String string) {
        // After a result, any key press starts a fresh formula in a new history entry and swaps
        // the styles back. An operator pressed here therefore starts the new formula with that
        // operator alone, e.g. "＋", without the previous result.
        if (resultShown) {
            historyList.add(new HistoryResult());
            resultShown = false;
            show_input_tv.setText("0");
            contentBox.setText("0");
            show_input_tv.setTextSize(36);
            contentBox.setTextSize(20);
            contentBox.setTextColor(Color.GRAY);
            show_input_tv.setTextColor(getResources().getColor(R.color.black));
        }
        if (show_input_tv.getText().toString().length() < 1) {
            show_input_tv.setText("0");
        }
        // Typing replaces the "0" placeholder, so 5 on a cleared display gives "5", not "05".
        if (show_input_tv.getText().toString().equals("0")) {
            show_input_tv.setText("");
        }
        String formerString = show_input_tv.getText().toString() + string;
        show_input_tv.setText(formerString);
        // The result text copied here is "0" while typing, since only equals writes an "=value".
        historyList.get(historyList.size() - 1).setFormula(show_input_tv.getText().toString());
        historyList.get(historyList.size() - 1).setResult(contentBox.getText().toString());
        recyclerView.scrollToPosition(historyList.size() - 1);
        historyAdapter.setHistory(historyList, false);
    }
}
