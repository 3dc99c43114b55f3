package com.ralrotia.bamboo.report

import android.util.ArrayMap

/**
 * Every member has a default in PageReporterHelper, so a page overrides only what differs.
 */
interface PageReporter {
    val pageEnterEvent:String get() = PageReporterHelper.pageEnterEventDefault(this)
    val pageExitEvent:String get() = PageReporterHelper.pageExitEventDefault(this)
    val pageEnterSuffix:String get() = PageReporterHelper.pageEnterSuffixDefault(this)
    val pageExitSuffix:String get() = PageReporterHelper.pageExitSuffixDefault(this)

    val pageName:String get() = PageReporterHelper.pageNameDefault(this)

    val enterPageParam:Map<String,String>? get() = PageReporterHelper.enterPageParamDefault(this)
    val exitPageParam:Map<String,String>? get() = PageReporterHelper.exitPageParamDefault(this)

    fun applyPageDuration(param:MutableMap<String,String>) = PageReporterHelper.applyPageDurationDefault(this, param)

    fun handleEnterParam(param:MutableMap<String,String>) = PageReporterHelper.handleEnterParamDefault(this, param)
    fun handleExitParam(param:MutableMap<String,String>) = PageReporterHelper.handleExitParamDefault(this, param)

    object PageReporterHelper {
        fun pageEnterEventDefault(self:PageReporter): String{
            // With pageName "home" and the default suffix this gives "home_enter".
            return "${self.pageName}_${self.pageEnterSuffix}"
        }
        fun pageExitEventDefault(self:PageReporter): String{
            return "${self.pageName}_${self.pageExitSuffix}"
        }

        fun pageEnterSuffixDefault(self:PageReporter): String{
            return "enter"
        }
        fun pageExitSuffixDefault(self:PageReporter): String{
            return "exit"
        }

        // A blank default name turns off both enter and exit reports until a page overrides it.
        fun pageNameDefault(self:PageReporter): String{
            return ""
        }

        fun enterPageParamDefault(self:PageReporter): Map<String,String>?{
            return null
        }
        fun exitPageParamDefault(self:PageReporter): Map<String,String>?{
            return null
        }
        fun handleEnterParamDefault(self:PageReporter, param:MutableMap<String,String>){}
        fun handleExitParamDefault(self:PageReporter, param:MutableMap<String,String>){}

        fun applyPageDurationDefault(self:PageReporter, param:MutableMap<String,String>){
            param["duration"] = ReportProxy.getElapsedSinceStart().toString()
        }

        fun reportPageEnter(self:PageReporter){
            // A blank name sends nothing and leaves enter_from, pageName and the start time
            // untouched.
            if(self.pageName.isBlank()) return
            val map = ArrayMap<String,String>()
            // enter_from goes in first, so enterPageParam and then handleEnterParam can overwrite
            // it.
            ReportProxy.addEnterFrom(map)
            self.enterPageParam?.let{
                map.putAll(it)
            }
            self.handleEnterParam(map)
            ReportProxy.reportEvent(self.pageEnterEvent, map)
            // Runs after sending, so the duration on the next exit is measured from this enter.
            ReportProxy.pageName = self.pageName
            ReportProxy.markStartTime()
        }
        fun reportPageExit(self:PageReporter){
            if(self.pageName.isBlank()) return
            val map = ArrayMap<String,String>()
            // duration goes in first, so exitPageParam and handleExitParam can overwrite it.
            self.applyPageDuration(map)
            self.exitPageParam?.let{
                map.putAll(it)
            }
            self.handleExitParam(map)
            ReportProxy.reportEvent(self.pageExitEvent, map)
            // This page becomes enter_from for the next page entered.
            ReportProxy.enterFrom = self.pageName
        }
    }
}
