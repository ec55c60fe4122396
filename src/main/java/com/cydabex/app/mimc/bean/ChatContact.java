/*
 * Models a chat contact-list response as nested beans: the top level carries a status code,
 * message and ts plus a Data payload, Data carries account ids, a row count, a timestamp and the
 * Contacts list, and each Contacts entry carries profile strings and its LastMessage. Only
 * getNickName does any work; every other member stores or returns a field unchanged. Data,
 * Contacts and LastMessage are non-static inner classes, so building one by hand needs an instance
 * of the class around it, as in chatContact.new Data().
 */
package com.cydabex.app.mimc.bean;

import com.blankj.utilcode.util.StringUtils;
import com.qq.e.R;

import java.util.List;

/**
 * Top-level envelope; code and message are stored as given with no checks, and data stays null
 * until setData is called.
 */
public class ChatContact {
    private int code;
    private Data data;
    private String message;
    private long ts;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * Payload holding the contact list; contacts is the list reference passed to setContacts and
     * is null until it is set.
     */
    public class Data {
        private String appAccount;
        private long appId;
        private List<Contacts> contacts;
        private int row;
        private long timestamp;
        private long uuid;

        public String getAppAccount() {
            return appAccount;
        }

        public void setAppAccount(String appAccount) {
            this.appAccount = appAccount;
        }

        public long getAppId() {
            return appId;
        }

        public void setAppId(long appId) {
            this.appId = appId;
        }

        public List<Contacts> getContacts() {
            return contacts;
        }

        public void setContacts(List<Contacts> contacts) {
            this.contacts = contacts;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getUuid() {
            return uuid;
        }

        public void setUuid(long uuid) {
            this.uuid = uuid;
        }

        /**
         * One contact entry: identity and display fields plus the most recent message exchanged
         * with that contact, held in lastMessage.
         */
        public class Contacts {
            private String avatarImage;
            private String extra;
            private String id;
            private LastMessage lastMessage;
            private String name;
            private String nickName;
            /**
             * Kept as a String, unlike the long timestamp on Data, so it must be parsed before it
             * can be compared or sorted numerically.
             */
            private String timestamp;
            private String userType;

            public String getAvatarImage() {
                return avatarImage;
            }

            public void setAvatarImage(String avatarImage) {
                this.avatarImage = avatarImage;
            }

            public String getExtra() {
                return extra;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public LastMessage getLastMessage() {
                return lastMessage;
            }

            public void setLastMessage(LastMessage lastMessage) {
                this.lastMessage = lastMessage;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the stored nickName for every account except the one whose name is exactly
             * 13000000000, which gets a fixed label instead; the literal sits on the left of
             * equals, so a null name takes the nickName branch rather than throwing.
             */
            public String getNickName() {
                // The customer-service account is shown under the app's name
                if ("13000000000".equals(name)) {
                    // The swap happens only on read, so setNickName never changes what this
                    // account shows; the label is the app_name string resource followed by a fixed
                    // two-character suffix.
                    return StringUtils.getString(R.string.app_name) + "客服";
                } else {
                    return nickName;
                }
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            /**
             * Most recent message of a contact, with sender and receiver each identified by both
             * an account string and a uuid string; payload and msgExtra are kept as raw strings
             * and are not decoded here.
             */
            public class LastMessage {
                private String bizType;
                private int convIndex;
                private boolean conversation;
                private String fromAccount;
                private String fromUuid;
                private String msgExtra;
                private String payload;
                private String sequence;
                private String toAccount;
                private String toUuid;

                public String getBizType() {
                    return bizType;
                }

                public void setBizType(String bizType) {
                    this.bizType = bizType;
                }

                public int getConvIndex() {
                    return convIndex;
                }

                public void setConvIndex(int convIndex) {
                    this.convIndex = convIndex;
                }

                public boolean getConversation() {
                    return conversation;
                }

                public void setConversation(boolean conversation) {
                    this.conversation = conversation;
                }

                public String getFromAccount() {
                    return fromAccount;
                }

                public void setFromAccount(String fromAccount) {
                    this.fromAccount = fromAccount;
                }

                public String getFromUuid() {
                    return fromUuid;
                }

                public void setFromUuid(String fromUuid) {
                    this.fromUuid = fromUuid;
                }

                public String getMsgExtra() {
                    return msgExtra;
                }

                public void setMsgExtra(String msgExtra) {
                    this.msgExtra = msgExtra;
                }

                public String getPayload() {
                    return payload;
                }

                public void setPayload(String payload) {
                    this.payload = payload;
                }

                public String getSequence() {
                    return sequence;
                }

                public void setSequence(String sequence) {
                    this.sequence = sequence;
                }

                public String getToAccount() {
                    return toAccount;
                }

                public void setToAccount(String toAccount) {
                    this.toAccount = toAccount;
                }

                public String getToUuid() {
                    return toUuid;
                }

                public void setToUuid(String toUuid) {
                    this.toUuid = toUuid;
                }

            }
        }
    }
}
