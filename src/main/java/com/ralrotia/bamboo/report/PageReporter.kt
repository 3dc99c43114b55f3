/*
 * Builds page enter and exit analytics events for any type that implements the interface, with
 * every hook defaulting to a helper in the nested object. reportPageEnter and reportPageExit
 * gather parameters, call the overridable hooks and send through ReportProxy. They leave the page
 * name, start time and enter_from in ReportProxy's shared state, so reporting an exit after an
 * enter is what gives a duration and the next page's enter_from.
 */
package com.ralrotia.bamboo.report

import android.util.ArrayMap

interface PageReporter {
    /**
     * Built from the page name and the suffix, so a page named "home" with the default suffix
     * sends "home_enter".
     */
    val pageEnterEvent:String get() = PageReporterHelper.pageEnterEventDefault(this)
    val pageExitEvent:String get() = PageReporterHelper.pageExitEventDefault(this)
    val pageEnterSuffix:String get() = PageReporterHelper.pageEnterSuffixDefault(this)
    val pageExitSuffix:String get() = PageReporterHelper.pageExitSuffixDefault(this)

    /**
     * With this empty default, both report functions return early, so an implementer must override
     * it for any event to be sent.
     */
    fun getPageName():String = PageReporterHelper.pageNameDefault(this)

    fun getEnterPageParam():Map<String,String>? = PageReporterHelper.enterPageParamDefault(this)
    fun getExitPageParam():Map<String,String>? = PageReporterHelper.exitPageParamDefault(this)

    /**
     * The default writes milliseconds since ReportProxy.markStartTime, which reportPageEnter
     * calls; before any mark the baseline is zero, so the value counts from boot.
     */
    fun applyPageDuration(param:MutableMap<String,String>) = PageReporterHelper.applyPageDurationDefault(this, param)

    /**
     * Both hooks run after the param maps are merged, so they see every key and may overwrite any
     * of them, including enter_from and duration.
     */
    fun handleEnterParam(param:MutableMap<String,String>) = PageReporterHelper.handleEnterParamDefault(this, param)
    fun handleExitParam(param:MutableMap<String,String>) = PageReporterHelper.handleExitParamDefault(this, param)

    object PageReporterHelper {
        fun pageEnterEventDefault(self:PageReporter): String{
            return "${self.getPageName()}_${self.pageEnterSuffix}"
        }
        fun pageExitEventDefault(self:PageReporter): String{
            return "${self.getPageName()}_${self.pageExitSuffix}"
        }

        fun pageEnterSuffixDefault(self:PageReporter): String{
            return "enter"
        }
        fun pageExitSuffixDefault(self:PageReporter): String{
            return "exit"
        }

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
            // Blank names, including the empty default, send nothing and leave ReportProxy's
            // pageName and start time untouched.
            if(self.getPageName().isBlank()) return
            val map = ArrayMap<String,String>()
            // enter_from holds the name of the page that last reported an exit; a same-named key
            // from getEnterPageParam, added next, replaces it.
            ReportProxy.addEnterFrom(map)
            self.getEnterPageParam()?.let{
                map.putAll(it)
            }
            self.handleEnterParam(map)
            ReportProxy.reportEvent(self.pageEnterEvent, map)
            // These are set only after sending; markStartTime resets the baseline that
            // applyPageDuration later measures this page's stay from.
            ReportProxy.pageName = self.getPageName()
            ReportProxy.markStartTime()
        }
        fun reportPageExit(self:PageReporter){
            if(self.getPageName().isBlank()) return
            val map = ArrayMap<String,String>()
            // Duration goes in first, so an exit param or the exit hook can replace it.
            self.applyPageDuration(map)
            self.getExitPageParam()?.let{
                map.putAll(it)
            }
            self.handleExitParam(map)
            ReportProxy.reportEvent(self.pageExitEvent, map)
            // The next page's enter event copies this into enter_from; for example, exiting "home"
            // and then entering "detail" gives the detail enter event enter_from "home".
            ReportProxy.enterFrom = self.getPageName()
        }
    }
}
