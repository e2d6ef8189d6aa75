-- The offline dictionary the app ships as src/main/assets/word.db (Room WordDataBase, table t_word of the entity
-- room/entity/Word.kt; user_version 1 = the database version). It holds the words of the backend stand-in's model
-- essays and of its vocabulary books (stubs/server/data.json). Made with: rm -f src/main/assets/word.db && sqlite3 src/main/assets/word.db < tools/word.sql
PRAGMA user_version = 1;
CREATE TABLE `t_word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `word_id` INTEGER, `pron` TEXT, `pron_url` TEXT, `bref_cn` TEXT, `bref_en` TEXT, `chin_word` TEXT, `audio_word` TEXT, `pron_qiniu` TEXT, `package_id` INTEGER);
INSERT INTO t_word (word, word_id, pron, bref_cn, bref_en, chin_word, package_id) VALUES
('education', 1001, 'ˌedʒuˈkeɪʃn', 'n. 教育；培养', 'the process of teaching or learning', '教育', 1),
('curriculum', 1002, 'kəˈrɪkjələm', 'n. 课程；全部课程', 'the subjects studied in a school or college', '课程', 1),
('significant', 1003, 'sɪɡˈnɪfɪkənt', 'adj. 重要的；显著的', 'large or important enough to have an effect', '重要的', 1),
('consequently', 1004, 'ˈkɒnsɪkwəntli', 'adv. 因此；结果', 'as a result', '因此', 1),
('technology', 1005, 'tekˈnɒlədʒi', 'n. 技术；工艺', 'scientific knowledge used in practical ways', '技术', 1),
('government', 1006, 'ˈɡʌvənmənt', 'n. 政府；治理', 'the group of people who govern a country', '政府', 1),
('pollution', 1007, 'pəˈluːʃn', 'n. 污染', 'damage to air, water or land by harmful substances', '污染', 1),
('environment', 1008, 'ɪnˈvaɪrənmənt', 'n. 环境；自然环境', 'the natural world in which people live', '环境', 1),
('sustainable', 1009, 'səˈsteɪnəbl', 'adj. 可持续的', 'able to continue without harming the environment', '可持续的', 1),
('vehicle', 1010, 'ˈviːəkl', 'n. 交通工具；车辆', 'a thing used for transporting people or goods', '车辆', 1),
('recycling', 1011, 'ˌriːˈsaɪklɪŋ', 'n. 回收利用', 'treating used things so they can be used again', '回收利用', 1),
('community', 1012, 'kəˈmjuːnəti', 'n. 社区；团体', 'the people living in one area', '社区', 1);
-- The vocabulary area's words (stubs/server/data.json "words") and one word no book holds.
INSERT INTO t_word (word, word_id, pron, bref_cn, bref_en, chin_word, package_id) VALUES
('abandon', 101, '/əˈbændən/', 'v. 放弃；抛弃', 'They had to abandon the car in the snow.', '放弃', 1),
('benefit', 102, '/ˈbenɪfɪt/', 'n. 好处；利益', 'Regular exercise has many benefits.', '好处', 1),
('climate', 103, '/ˈklaɪmət/', 'n. 气候', 'The climate here is mild.', '气候', 1),
('decline', 104, '/dɪˈklaɪn/', 'v. 下降；拒绝', 'Sales declined last year.', '下降', 1),
('evidence', 105, '/ˈevɪdəns/', 'n. 证据', 'There is no evidence of this.', '证据', 1),
('fluctuate', 106, '/ˈflʌktʃueɪt/', 'v. 波动', 'Prices fluctuate with demand.', '波动', 1),
('generate', 107, '/ˈdʒenəreɪt/', 'v. 产生；引起', 'Wind can generate electricity.', '产生', 1),
('habitat', 108, '/ˈhæbɪtæt/', 'n. 栖息地', 'The forest is a habitat for birds.', '栖息地', 1),
('accommodation', 201, '/əˌkɒməˈdeɪʃn/', 'n. 住处', 'The price includes accommodation.', '住处', 2),
('deadline', 202, '/ˈdedlaɪn/', 'n. 截止日期', 'The deadline is Friday.', '截止日期', 2),
('lecture', 203, '/ˈlektʃə/', 'n. 讲座', 'She gave a lecture on history.', '讲座', 2),
('tuition', 204, '/tjuˈɪʃn/', 'n. 学费；教学', 'Tuition fees rose again.', '学费', 2),
('abacus', 0, '/ˈæbəkəs/', 'n. 算盘', '', '算盘', 0);
