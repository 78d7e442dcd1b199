/*
 * Stand-in, not the real thing: the response classes of the maker's client library com.yzytmac.http
 * (not served by any registry), with the fields the app reads. Gson fills them from the backend's
 * JSON (here stubs/java/localserver/LocalServer.java).
 */
package com.yzytmac.http

import java.io.Serializable

/** code 0 is success; msg says why otherwise. */
data class ApiResponse<out T>(val code: Int, val msg: String?, val data: T)

/** A withdraw task: speed is its progress in percent; state 0 in progress, 1 ready, 2 withdrawn. */
data class TaskInfo(val state: Int, val speed: Int)

data class WithdrawInfo(val list: List<TaskInfo>, val now_money: Float, val withdrew: Int, val origin_money: Float)

data class SignIn(val info: Info, val is_sign: Int) {
    /** count: days signed in; coin_num: today's sign-in coins. */
    data class Info(val count: Int, val coin_num: Int)
}

/** Per meal: flag 0 not claimed, 1 claimed, -1 over; coins of the slot. */
data class MealInfo(val flag: Meals, val coins: Meals) {
    data class Meals(val breakfast: Int, val lunch: Int, val dinner: Int, val supper: Int)
}

data class CoinInfo(val info: Info) : Serializable {
    data class Info(val total_money: Float, val total_coin_num: Int) : Serializable
}

/** The coins one reward gave. */
data class OwnCoin(val coin_num: Int) : Serializable
