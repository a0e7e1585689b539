package com.sydara.tech.modules.information.data.beans;

import java.util.List;

/**
 * One financial data release (app/news/finDataDetail): its category, the previous, predicted and
 * actual values, the explanation lines and when it is (or was) published (epoch ms).
 */
public class DataDetailInfo {

    private String category;

    private String categoryName;

    private ValueInfo previousValue;

    private ValueInfo predictiveValue;

    private ValueInfo actualValue;

    private List<LineInfo> characterContent;

    private long publicationTime;

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ValueInfo getPreviousValue() {
        return previousValue;
    }

    public ValueInfo getPredictiveValue() {
        return predictiveValue;
    }

    public ValueInfo getActualValue() {
        return actualValue;
    }

    public List<LineInfo> getCharacterContent() {
        return characterContent;
    }

    public long getPublicationTime() {
        return publicationTime;
    }

    /** A value of the release as shown; null while not published. */
    public static class ValueInfo {

        private String valueDisplay;

        public String getValueDisplay() {
            return valueDisplay;
        }
    }

    /** One line of the release's explanation. */
    public static class LineInfo {

        private String lineDetail;

        public String getLineDetail() {
            return lineDetail;
        }
    }
}
