package com.veltenex.ui.control;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The action bar's search box. Collapsed it shows only a search button; opening it shows the input
 * and a close button and reports search mode 1 to the action listener, closing it clears the text,
 * reports mode 0 and cancels the query. The query goes to the query listener on every text change
 * when searchOnTextChange is set, otherwise when the keyboard's search key is pressed. With
 * ignoreCase the query is passed in lower case.
 */
public class BBSearchView extends LinearLayout {
    private final ImageView searchButton;
    private final EditText input;
    private final ImageView closeButton;
    private ActionBarListener actionListener;
    private SearchQueryListener queryListener;
    private boolean searchOnTextChange = true;
    private boolean ignoreCase = false;
    private boolean expanded = false;

    public BBSearchView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        searchButton = new ImageView(context);
        searchButton.setImageResource(android.R.drawable.ic_menu_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput();
            }
        });
        addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setVisibility(GONE);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchOnTextChange) {
                    submitQuery();
                }
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitQuery();
                    hideInput();
                    return true;
                }
                return false;
            }
        });
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        closeButton = new ImageView(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setVisibility(GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();
            }
        });
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    final void submitQuery() {
        if (queryListener == null) {
            return;
        }
        String query = input.getText().toString();
        if (ignoreCase) {
            query = query.toLowerCase();
        }
        queryListener.onQueryTextChange(query);
    }

    final void collapse() {
        hideInput();
        expanded = false;
        input.setText("");
        input.setVisibility(GONE);
        closeButton.setVisibility(GONE);
        searchButton.setVisibility(VISIBLE);
        if (getLayoutParams() != null) {
            getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            setLayoutParams(getLayoutParams());
        }
        if (actionListener != null) {
            actionListener.onSearchModeChange(0);
        }
        if (queryListener != null) {
            queryListener.onQueryCancelled();
        }
    }

    public void showInput() {
        if (!expanded) {
            expanded = true;
            searchButton.setVisibility(GONE);
            input.setVisibility(VISIBLE);
            closeButton.setVisibility(VISIBLE);
            if (getLayoutParams() != null) {
                getLayoutParams().width = LayoutParams.MATCH_PARENT;
                if (getLayoutParams() != null) {
            getLayoutParams().width = LayoutParams.MATCH_PARENT;
            setLayoutParams(getLayoutParams());
        }
            }
            if (actionListener != null) {
                actionListener.onSearchModeChange(1);
            }
        }
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        input.clearFocus();
    }

    public void setActionListener(ActionBarListener listener) {
        actionListener = listener;
    }

    public void setQueryChangedListener(SearchQueryListener listener) {
        queryListener = listener;
    }

    public void setSearchOnTextChange(boolean value) {
        searchOnTextChange = value;
    }

    public void setIgnoreCase(boolean value) {
        ignoreCase = value;
    }

    public void setHint(int stringId) {
        input.setHint(stringId);
    }

    public void setText(String text) {
        input.setText(text);
        if (text != null) {
            input.setSelection(text.length());
        }
    }

    public void destroy() {
        hideInput();
        actionListener = null;
        queryListener = null;
    }
}
