package com.evlaza.android.ui.dialog;

import com.evlaza.android.data.DataManager;

/**
 * Registration's second step. MainActivity keeps fields of these types; the answers are collected
 * by RegisterTwoStepFragment and carried to its presenter in a RegisterSecondStepModel.
 */
public class RegisterSecondStepDialog {

    /**
     * The member's name, birthday (dd/MM/yyyy), gender and city, as step two sends them.
     */
    public static class RegisterSecondStepModel {
        private final String userName;
        private final String birthday;
        private final DataManager.Gender gender;
        private final String city;

        public RegisterSecondStepModel(String userName, String birthday, DataManager.Gender gender, String city) {
            this.userName = userName;
            this.birthday = birthday;
            this.gender = gender;
            this.city = city;
        }

        public String getUserName() {
            return userName;
        }

        public String getBirthday() {
            return birthday;
        }

        public DataManager.Gender getGender() {
            return gender;
        }

        public String getCity() {
            return city;
        }
    }
}
