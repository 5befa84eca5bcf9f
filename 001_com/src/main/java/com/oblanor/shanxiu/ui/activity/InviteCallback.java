package com.oblanor.shanxiu.ui.activity;

/**
 * What RewardTipDialog is handed by the invite prompt that opened it.
 */
interface InviteCallback {
}
