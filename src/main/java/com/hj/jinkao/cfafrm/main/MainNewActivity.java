// PLACEHOLDER (owned by start): the owner's version replaces this at merge
package com.hj.jinkao.cfafrm.main;

public class MainNewActivity extends android.app.Activity {
}
