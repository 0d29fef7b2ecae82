package com.selvebex.railserviceplatform.data

/**
 * Every parameter has a default, so the class can be built with no arguments. The train times can
 * still be null, and the exit and bus lists default to null rather than empty.
 */
data class StationInfo(
    val id: String = "",
    val createUser: String = "",
    val createTime: String = "",
    val modifyUser: String = "",
    val modifyTime: String = "",
    val isCollected: Boolean = false,
    val stationName: String = "",
    val stationNo: String = "",
    val lineNo: String = "",
    val direction1: String = "",
    val firstTrainTime1: String? = "",
    val endTrainTime1: String? = "",
    val direction2: String = "",
    val firstTrainTime2: String? = "",
    val endTrainTime2: String? = "",
    val ticketMachine: String = "",
    val vendingMachine: String = "",
    val toilet: String = "",
    val reception: String = "",
    val outStationElevator: String = "",

    val policeWork: String = "",
    val wheelchair: String = "",
    val escalator: String = "",
    val stairs: String = "",
    val stationFloorUrl: String = "",
    val longitude: String = "",
    val latitude: String = "",
    val stationExports: ArrayList<StationExport>? = null,
    val busTransfers: ArrayList<BusTransfers>? = null
)
