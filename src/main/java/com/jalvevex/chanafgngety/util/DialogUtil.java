/*
 * Builds and shows the app's alert dialogs through three private builders. One shows a plain
 * message with an OK button. One shows a non-cancelable message whose OK button posts an EventBean
 * on the default EventBus. One shows a confirm dialog whose positive button posts an EventBean
 * while cancel only dismisses. Most public methods just fix the title and button text and forward
 * to one of these; the login, dial, network and certification-failed dialogs start an activity
 * instead. The two progress factories return a dialog without showing it, so the caller must call
 * show() and dismiss().
 */
package com.jalvevex.chanafgngety.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.jalvevex.chanafgngety.activity.mine.CertificationActivity;
import com.jalvevex.chanafgngety.activity.user.LoginActivity;
import com.jalvevex.chanafgngety.bean.EventBean;

import de.greenrobot.event.EventBus;

/**
 * 应用中的各种对话框。带 action 参数的对话框在点确认按钮时发出 EventBus 事件 new EventBean(action),
 * 由调用的界面在 onEventMainThread 中处理。
 */
public class DialogUtil {

	/**
	 * 加载中对话框,只创建不显示
	 */
	public static Dialog loadingDialog(Activity activity) {
		// This only blocks taps outside the dialog; the back key can still cancel it because
		// setCancelable is left at its default.
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage("加载中...");
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * 提交中对话框,只创建不显示
	 */
	public static Dialog showUploadDialog(Activity activity, String msg) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(msg);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * Gives the same plain dialog as showFailureDialog: OK only dismisses, and nothing is posted.
	 */
	public static void showSuccessDialog(Context context, String msg) {
		showMessageDialog(context, "提示", msg);
	}

	/**
	 * 点"确定"后发出 action 事件,不能用返回键跳过
	 */
	public static void showSuccessDialog(Context context, String msg, String action) {
		showActionMessageDialog(context, "提示", msg, action);
	}

	public static void showFailureDialog(Context context, String msg) {
		showMessageDialog(context, "提示", msg);
	}

	/**
	 * 点"确定"后发出 action 事件,不能用返回键跳过
	 */
	public static void showFailureDialog(Context context, String msg, String action) {
		showActionMessageDialog(context, "提示", msg, action);
	}

	/**
	 * 点"确定"后发出 action 事件,不能用返回键跳过
	 */
	public static void showRechargeSuccessDialog(Activity activity, String msg, String action) {
		showActionMessageDialog(activity, "提示", msg, action);
	}

	/**
	 * 删除收货地址:确定发出 EVENT_CONFIRM_DELETE,取消发出 EVENT_CANCEL_DELETE
	 */
	public static void showDeleteDialog(Activity activity) {
		// Posts one of two fixed event names so the caller can tell confirm from cancel;
		// dismissing with the back key or a tap outside posts neither.
		new AlertDialog.Builder(activity)
				.setTitle("温馨提示")
				.setMessage("确定删除该收货地址吗?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						EventBus.getDefault().post(new EventBean("EVENT_CONFIRM_DELETE"));
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						EventBus.getDefault().post(new EventBean("EVENT_CANCEL_DELETE"));
					}
				})
				.show();
	}

	/**
	 * 确认对话框:确定发出 action 事件,取消只关闭
	 */
	public static void showDeleteDialog(Context context, String title, String msg, String action) {
		// This overload takes any action string and posts nothing on cancel, unlike the Activity
		// overload, which posts fixed event names.
		showConfirmDialog(context, title, msg, "确定", action);
	}

	/**
	 * 确认对话框:确定发出 action 事件,取消只关闭
	 */
	public static void showNormalDialog(Activity activity, String title, String msg, String action) {
		showConfirmDialog(activity, title, msg, "确定", action);
	}

	/**
	 * 退出账号:确定发出 EVENT_EXIT_ACCOUNT
	 */
	public static void exitAccountDialog(Activity activity) {
		showConfirmDialog(activity, "温馨提示", "确定退出当前账号吗?", "确定", "EVENT_EXIT_ACCOUNT");
	}

	/**
	 * 收藏页没有选中商品时的提示
	 */
	public static void showTipDialog(Activity activity) {
		showMessageDialog(activity, "温馨提示", "请先选择要删除的商品!");
	}

	/**
	 * 未登录:去登录打开登录界面
	 */
	public static void showLoginDialog(final Context context) {
		new AlertDialog.Builder(context)
				.setTitle("温馨提示")
				.setMessage("您还没有登录,是否去登录?")
				.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(context, LoginActivity.class));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * 客服电话:拨打打开系统拨号界面
	 */
	public static void showDialDialog(final Activity activity, final String phone) {
		new AlertDialog.Builder(activity)
				.setTitle("联系客服")
				.setMessage("客服电话:" + phone)
				.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_DIAL with a tel: URI opens the dialer with the number filled in
						// but does not place the call.
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
						activity.startActivity(intent);
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * 无网络:设置打开系统网络设置
	 */
	public static void showNetWorkDialog(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("网络提示")
				.setMessage("当前网络不可用,是否去设置网络?")
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * 审核中/已通过:显示审核说明
	 */
	public static void showCertificationSuccessDialog(Context context, String reason) {
		showMessageDialog(context, "审核结果", reason);
	}

	/**
	 * 实名认证未通过:重新认证打开认证界面
	 */
	public static void showCertificationDialog(Context context, String reason) {
		// Gives the same dialog as showWithdrawDialog; both forward to
		// showCertificationFailedDialog.
		showCertificationFailedDialog(context, reason);
	}

	/**
	 * 提现前的实名认证未通过:重新认证打开认证界面
	 */
	public static void showWithdrawDialog(Activity activity, String reason) {
		showCertificationFailedDialog(activity, reason);
	}

	/**
	 * 申请未通过:显示原因,"撤销申请"发出 action 事件
	 *
	 * @param type 申请类型,目前只有 "refund"
	 */
	public static void showCertificationTipDialog(Context context, String title, String reason, String action, String type) {
		// The positive button reads "撤销申请", and pressing it is the only way the action event is
		// posted.
		showConfirmDialog(context, title, reason, "撤销申请", action);
	}

	/**
	 * 退货申请已通过:显示说明,按钮(文字为 buttonText)发出 action 事件
	 */
	public static void showReturnOfGoodsPassingDialog(Context context, String title, String reason, String action, String buttonText) {
		showConfirmDialog(context, title, reason, buttonText, action);
	}

	/**
	 * A null negative listener means "取消" only dismisses the dialog.
	 */
	private static void showCertificationFailedDialog(final Context context, String reason) {
		new AlertDialog.Builder(context)
				.setTitle("认证未通过")
				.setMessage(reason)
				.setPositiveButton("重新认证", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(context, CertificationActivity.class));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * A null listener means OK only closes the dialog and posts nothing.
	 */
	private static void showMessageDialog(Context context, String title, String msg) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(msg)
				.setPositiveButton("确定", null)
				.show();
	}

	/**
	 * setCancelable(false) blocks both the back key and taps outside, so once shown the dialog
	 * closes only through OK, which always posts the action.
	 */
	private static void showActionMessageDialog(Context context, String title, String msg, final String action) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						EventBus.getDefault().post(new EventBean(action));
					}
				})
				.show();
	}

	/**
	 * action is final so the anonymous listener can capture it; each press posts a new EventBean
	 * carrying the same string.
	 */
	private static void showConfirmDialog(Context context, String title, String msg, String positiveText, final String action) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(msg)
				.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						EventBus.getDefault().post(new EventBean(action));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
