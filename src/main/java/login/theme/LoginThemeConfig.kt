package login.theme

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.melderio.cyvonex.engine.login.R
import dimension.dp

/**
 * 登录主题配置类
 * 
 * 集中管理登录页面的视觉配置，包括：
 * - 主题样式ID
 * - 资源文件引用（图标、背景等）
 * - 颜色配置
 * - 文本配置
 * - 尺寸配置
 * 
 * 未传入的配置项使用默认主题配置
 */
data class LoginThemeConfig(
    // ========== 上下文依赖 ==========
    /**
     * Context，用于获取默认颜色资源
     */
    val context: Context,
    
    // ========== 主题样式配置 ==========
    /**
     * 主题样式ID
     * 默认使用VKG登录主题
     */
    @StyleRes
    val themeId: Int = R.style.VKGLogin_Theme_AccountPageTheme,
    
    // ========== 资源文件配置 ==========
    /**
     * Logo图标资源ID
     */
    @DrawableRes
    val logo: Int = R.drawable.vkg_login_study_background_logo,
    
    /**
     * 背景图片资源ID
     */
    @DrawableRes
    val background: Int = R.drawable.vkg_login_study_background_color,

    /**
     * 内嵌背景图片资源ID
     */
    @DrawableRes
    val backgroundInset: Int = R.drawable.vkg_login_study_background_inset,

    /**
     * 标题文本资源ID
     */
    @Deprecated("Use themeId instead")
    @StringRes
    val title: Int = com.melderio.cyvonex.engine.language.R.string.login_app_sign_in_title,

    /**
     * 找回密码标题文本资源ID
     */
    @Deprecated("Use themeId instead")
    val findPwdTitle: Int = com.melderio.cyvonex.engine.language.R.string.forget_pwd_title,
    
    // ========== 颜色配置 ==========
    /**
     * 主色调
     */
    val primaryColor: Int = context.getColor(R.color.vkg_login_study_primary_color),
    
    /**
     * 次要颜色
     */
    val secondaryColor: Int = context.getColor(R.color.vkg_login_study_secondary_color),

    val iconTintColor: Int = secondaryColor,

    val inputBorderColor: Int = primaryColor,

    val inputBorderWidth: Float = 1f.dp,

    /**
     * 主按钮背景资源ID，默认为 common_btn_common_major_auto
     */
    val primaryButton: Int = com.melderio.cyvonex.engine.commonui.R.drawable.common_btn_common_major_auto,

    val checkboxChecked: Int = R.drawable.vkg_login_icon_checkbox_square_checked,

    val checkboxUnchecked: Int = R.drawable.vkg_login_icon_checkbox_square_unchecked,

    val signUpPolicyTitle: Int = com.melderio.cyvonex.engine.language.R.string.login_app_protocol_private,

    val childPrivacyTitle: Int = -1,

    )
