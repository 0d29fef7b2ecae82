package com.selvebex.railserviceplatform.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Seed must be unique, though SQLite still allows several rows with a null seed.
 */
@Entity(
    tableName = "qr_code_seed",
    indices = [Index(value = ["seed"], unique = true)]
)
data class QrCodeSeed(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    val intervalTime: Int = 0,
    val autoRefreshTime: Int = 0,
    val clickRefreshTime: Int = 0,
    val expireTime: String? = "",
    val expireTimeSecond: Long = 0,
    val seedExpireTime: String? = "",
    val systemTime: String? = "",
    val systemTimeSecond: Long = 0,
    var offlineSeedCount: Int = 0, // 离线种子个数
    val payMethod: Int, // 支付方式
    val seed: String?,
    val privateKey: String? = "" // 私钥
) {
    // 判断是否过期 - 超过过期时间100秒后视为已过期
    private fun isExpired(): Boolean {
        // Uses the device clock in epoch seconds: expiry 1000 at now 1100 is still valid, 1101 is
        // expired.
        val clientCurrentTime = System.currentTimeMillis() / 1000 - expireTimeSecond
        return clientCurrentTime - 100 > 0
    }

    // 判断是否可以生成二维码 - 需有剩余种子且未过期
    fun canGenerateCode(): Boolean {
        return offlineSeedCount > 0 && !isExpired()
    }
}
