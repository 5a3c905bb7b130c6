# The word list of the word search (FST) stand-in: one headword of the 8221 dictionary a line
学
学习
学生
学校
老师
朋友
你好
中国
教室
