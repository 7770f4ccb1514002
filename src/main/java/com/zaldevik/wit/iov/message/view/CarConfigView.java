/*
 * Receives car configuration as five lists of string arrays, one setter per group.
 */
package com.zaldevik.wit.iov.message.view;

import java.util.List;

public interface CarConfigView {
    void setBaseList(List<String[]> baseList);

    void setChassisList(List<String[]> chassisList);

    void setComfortableList(List<String[]> comfortableList);

    void setIntelligenceList(List<String[]> intelligenceList);

    void setPerformanceList(List<String[]> performanceList);
}
