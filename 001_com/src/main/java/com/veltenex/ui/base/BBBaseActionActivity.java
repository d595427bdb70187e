package com.veltenex.ui.base;

/**
 * Base of the activities that host an action view (BBBaseActionView with its own action bar);
 * all behaviour comes from BBBaseActivity.
 */
public class BBBaseActionActivity extends BBBaseActivity {
}
